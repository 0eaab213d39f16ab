/*
 * Four directions: two vertical, UP and DOWN, and two horizontal, LEFT and RIGHT.
 */
package fr.quariria.np.core.utils;

public enum DirectionEnum {
    UP, DOWN, LEFT, RIGHT,
}
