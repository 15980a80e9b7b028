package com.bumptech.glide;

/** Marks the app's ad listeners. */
public interface h {
}
