package com.ixlefen.randomvideocall.joinlivetalk.models;

/**
 * Four sides plus RANDOM, declared in this order.
 */
public enum Direction {
    TOP,
    LEFT,
    RIGHT,
    BOTTOM,
    RANDOM;
}
