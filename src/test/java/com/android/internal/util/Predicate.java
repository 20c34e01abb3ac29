package com.android.internal.util;

/** Test-only copy of the hidden framework interface that Fresco 0.9 needs and android-all 15 lacks. */
public interface Predicate<T> { boolean apply(T t); }
