/*
 * Holds one public static int array and defines no behavior.
 */
package app.ui;

public final class Styleable {

    public static final int[] attrs = {2130969296, 2130969297, 2130969300, 2130969516};

}
