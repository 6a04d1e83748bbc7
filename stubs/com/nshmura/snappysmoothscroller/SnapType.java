/*
 * Stand-in for the snappysmoothscroller library, which no registry here serves: written from
 * its callers in this project, with the members they use.
 */
package com.nshmura.snappysmoothscroller;

/**
 * Where a smooth scroll leaves its target view.
 */
public enum SnapType {
    /** The target's centre on the list's centre. */
    CENTER
}
