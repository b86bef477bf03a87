package com.zenrorex;

/**
 * Has no members; only the class itself is referred to.
 */
public final class ZenrorexApplication_ComponentTreeDeps {
}
