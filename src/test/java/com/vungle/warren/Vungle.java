package com.vungle.warren;

/** Test input: a class of the Vungle SDK that the app under test holds. */
public class Vungle {
}
