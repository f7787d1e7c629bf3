/*
 * Holds an x given at construction and a y fixed at 5.0.
 */
package app.model

class Point2(val x: Double) {
    val y: Double = 5.0
}
