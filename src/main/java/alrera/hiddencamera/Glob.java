/*
 * Static state the main screen sets to a place number 1 to 4.
 */
package alrera.hiddencamera;

public class Glob {
    public static int safetypos;
}
