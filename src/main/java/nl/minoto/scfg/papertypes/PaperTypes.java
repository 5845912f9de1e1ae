package nl.minoto.scfg.papertypes;

import java.io.Serializable;

/**
 * PaperTypes is a simple struct-like container that holds one character array
 * for each of six paper types (A0 to A5).
 */
public class PaperTypes implements Serializable {
    /**
     * Serialized instances only read back while this value and the field names A0 to A5 stay
     * unchanged; a renamed field comes back null from older serialized data.
     */
    private static final long serialVersionUID = 4015222475111019582L;
    private char[] A0;
    private char[] A1;
    private char[] A2;
    private char[] A3;
    private char[] A4;
    private char[] A5;

    /**
     * Constructs a new instance with six paper types.
     *
     * @param a0 the A0 paper type.
     * @param a1 the A1 paper type.
     * @param a2 the A2 paper type.
     * @param a3 the A3 paper type.
     * @param a4 the A4 paper type.
     * @param a5 the A5 paper type.
     */
    public PaperTypes(char[] a0,
                      char[] a1,
                      char[] a2,
                      char[] a3,
                      char[] a4,
                      char[] a5) {
        // Each array is stored by reference, not copied, so later writes by the caller show up
        // here; null is accepted for any of the six.
        this.A0 = a0;
        this.A1 = a1;
        this.A2 = a2;
        this.A3 = a3;
        this.A4 = a4;
        this.A5 = a5;
    }

    /**
     * Getter for the A0 paper type.
     *
     * @return the A0 paper type
     */
    public char[] getA0() {
        // Returns the stored array itself, so writing into it changes this instance.
        return A0;
    }

    /**
     * Setter for the A0 paper type.
     *
     * @param a0 new value of the A0 paper type
     */
    public void setA0(char[] a0) {
        // Stores the given array as is, without copying or a null check.
        this.A0 = a0;
    }

    /**
     * Getter for the A1 paper type.
     *
     * @return the A1 paper type
     */
    public char[] getA1() {
        return A1;
    }

    /**
     * Setter for the A1 paper type.
     *
     * @param a1 new value of the A1 paper type
     */
    public void setA1(char[] a1) {
        this.A1 = a1;
    }

    /**
     * Getter for the A2 paper type.
     *
     * @return the A2 paper type
     */
    public char[] getA2() {
        return A2;
    }

    /**
     * Setter for the A2 paper type.
     *
     * @param a2 new value of the A2 paper type
     */
    public void setA2(char[] a2) {
        this.A2 = a2;
    }

    /**
     * Getter for the A3 paper type.
     *
     * @return the A3 paper type
     */
    public char[] getA3() {
        return A3;
    }

    /**
     * Setter for the A3 paper type.
     *
     * @param a3 new value of the A3 paper type
     */
    public void setA3(char[] a3) {
        this.A3 = a3;
    }

    /**
     * Getter for the A4 paper type.
     *
     * @return the A4 paper type
     */
    public char[] getA4() {
        return A4;
    }

    /**
     * Setter for the A4 paper type.
     *
     * @param a4 new value of the A4 paper type
     */
    public void setA4(char[] a4) {
        this.A4 = a4;
    }

    /**
     * Getter for the A5 paper type.
     *
     * @return the A5 paper type
     */
    public char[] getA5() {
        return A5;
    }

    /**
     * Setter for the A5 paper type.
     *
     * @param a5 new value of the A5 paper type
     */
    public void setA5(char[] a5) {
        this.A5 = a5;
    }
}
