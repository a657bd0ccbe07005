package com.welsanex.home;

/**
 * Marker for the dependencies of the application's component tree.
 */
public final class AppApplication_ComponentTreeDeps {}
