package com.bytedance.overseas;

/** Test input: a class of the Pangle SDK that the app under test holds. */
public class PangleSdk {
}
