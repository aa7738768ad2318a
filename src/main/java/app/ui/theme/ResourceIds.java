/*
 * Holds fixed tables of int values as static final arrays, plus a set of small int constants
 * ranging from 0 to 73; there are no methods, so other code reads every field directly through the
 * class name. The constants are compile-time constants that the compiler copies into each class
 * that reads them. Reading any array field instead triggers the static initializer, which builds
 * every array, in declaration order, before that read returns. Every non-empty array lists its
 * values in strictly ascending order with no repeats, and exactly two arrays are empty.
 */
package app.ui.theme;

/**
 * Declared abstract with no constructor of its own, so it cannot be created with new, though it
 * still gets an implicit constructor and could be subclassed. Every member is static, so there is
 * no per-instance state, and all callers share the same arrays.
 */
public abstract class ResourceIds
{
    /**
     * Blank final: the compiler requires the static initializer to assign it exactly once, so
     * deleting or duplicating its assignment there is a compile error. The reference is final but
     * the elements are not, so a write into an element by any caller would be seen by every other
     * reader for the rest of the run.
     */
    public static final int[] arra;
    /**
     * A compile-time constant, so a reference such as ResourceIds.resA is replaced by the literal
     * 6 in the calling class. Reading it therefore never runs the static initializer. A changed
     * value reaches other classes only after they are recompiled. Its place among the array fields
     * has no effect on when it is set.
     */
    public static final int resA = 6;
    public static final int[] arrb;
    public static final int[] arrc;
    /**
     * Assigned an empty array rather than null, so its length is 0 and a loop over it runs zero
     * times. Reading any index, including 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] arrd;
    public static final int[] arre;
    public static final int[] arrf;
    public static final int[] arrg;
    /**
     * Receives exactly the same six values, in the same order, as arrl5, but through a separate
     * new expression. The two are therefore different objects: == between them is false while
     * java.util.Arrays.equals is true, and an element written in one does not change the other.
     */
    public static final int[] arrh;
    public static final int[] arri;
    public static final int[] arrj;
    public static final int[] arrk;
    public static final int[] arrl;
    public static final int[] arrm;
    /**
     * The second empty table, created by its own new int[0], so it is a distinct object from arrd
     * even though both have length 0.
     */
    public static final int[] arrn;
    public static final int[] arro;
    public static final int[] arrp;
    public static final int[] arrq;
    public static final int[] arrr;
    public static final int[] arrs;
    public static final int[] arrt;
    public static final int[] arru;
    public static final int[] arrD;
    public static final int[] arrE;
    public static final int[] arrF;
    public static final int[] arrd0;
    public static final int[] arre0;
    public static final int[] arrf0;
    public static final int[] arrh0;
    public static final int[] arrj0;
    public static final int[] arrk0;
    public static final int[] arra1;
    public static final int[] arrb1;
    public static final int[] arrc1;
    public static final int[] arrf1;
    public static final int[] arrj1;
    public static final int[] arrk1;
    public static final int[] arrl1;
    public static final int[] arrm1;
    public static final int[] arrn1;
    public static final int[] arro1;
    public static final int[] arrp1;
    public static final int[] arrq1;
    public static final int[] arrr1;
    public static final int[] arrs1;
    public static final int[] arrt1;
    public static final int[] arru1;
    public static final int[] arrv1;
    public static final int[] arrw1;
    public static final int[] arrx1;
    public static final int[] arrA1;
    public static final int[] arrB1;
    public static final int[] arrD1;
    public static final int[] arrE1;
    public static final int[] arrF1;
    public static final int[] arrG1;
    public static final int[] arrK1;
    public static final int[] arrL1;
    public static final int[] arrM1;
    public static final int[] arrN1;
    public static final int[] arrO1;
    public static final int[] arrP1;
    public static final int[] arrQ1;
    public static final int[] arrR1;
    public static final int[] arrS1;
    public static final int[] arrT1;
    public static final int[] arrU1;
    public static final int[] arrV1;
    public static final int[] arrW1;
    public static final int[] arrX1;
    public static final int[] arrY1;
    public static final int[] arrb2;
    public static final int[] arrc2;
    public static final int[] arrd2;
    public static final int[] arre2;
    public static final int[] arrm2;
    public static final int[] arrH2;
    public static final int[] arrM2;
    public static final int[] arrW2;
    public static final int[] arrh3;
    public static final int[] arrs3;
    public static final int[] arrD3;
    public static final int[] arrE3;
    public static final int[] arrF3;
    public static final int[] arrI3;
    public static final int[] arrL3;
    public static final int[] arrM3;
    public static final int[] arrQ3;
    public static final int[] arrU3;
    public static final int[] arrV3;
    public static final int[] arrb4;
    public static final int[] arrc4;
    public static final int[] arrd4;
    public static final int[] arre4;
    public static final int[] arrf4;
    public static final int[] arrg4;
    public static final int[] arrh4;
    public static final int[] arri4;
    public static final int[] arrj4;
    public static final int[] arrk4;
    public static final int[] arrl4;
    public static final int[] arrm4;
    public static final int[] arrn4;
    public static final int[] arro4;
    public static final int[] arrp4;
    public static final int[] arrq4;
    public static final int[] arrr4;
    public static final int[] arrs4;
    public static final int[] arrt4;
    public static final int[] arrv4;
    public static final int[] arrw4;
    public static final int[] arrx4;
    public static final int[] arrz4;
    public static final int[] arrA4;
    public static final int[] arrC4;
    public static final int[] arrD4;
    public static final int[] arrE4;
    public static final int[] arrP4;
    public static final int[] arrQ4;
    public static final int[] arrW4;
    public static final int[] arrX4;
    public static final int[] arrY4;
    public static final int[] arrj5;
    public static final int[] arrk5;
    public static final int[] arrl5;
    public static final int[] arrm5;
    public static final int[] arrn5;
    public static final int[] arro5;
    public static final int[] arrp5;
    public static final int[] arrq5;
    public static final int[] arrr5;
    public static final int[] arrs5;
    public static final int[] arrG5;
    public static final int[] arrI5;
    public static final int[] arrd7;
    public static final int[] arrh7;
    public static final int[] arri7;
    public static final int[] arrj7;
    public static final int[] arrk7;
    public static final int[] arrl7;
    public static final int[] arrm7;
    public static final int[] arrn7;
    public static final int[] arro7;
    public static final int[] arrp7;
    /**
     * The constants from here on are all compile-time int constants between 0 and 73. Many of them
     * share a value: for example, resA, resM, resL4, resV4, resr0, resd3 and resl2 all equal 6, so
     * a value found at run time cannot tell which of these names produced it.
     */
    public static final int resA0 = 15;
    public static final int resB = 7;
    public static final int resA2 = 13;
    public static final int resA3 = 8;
    public static final int resA5 = 7;
    /**
     * resA6 through resZ6 count up by one from 43, except that resS6 is 61 and resT6 is 64.
     * Together with resa6 through resz6 (17 to 42) and resa7, resb7 and resc7 (71 to 73), they
     * hold every value above 41 in the class, and no constant equals 62 or 63.
     */
    public static final int resA6 = 43;
    public static final int resB0 = 16;
    public static final int resB2 = 14;
    public static final int resB3 = 9;
    public static final int resB4 = 0;
    public static final int resB5 = 8;
    public static final int resB6 = 44;
    public static final int resC0 = 17;
    public static final int resC = 8;
    public static final int resC1 = 0;
    public static final int resC2 = 15;
    public static final int resC3 = 10;
    public static final int resC5 = 9;
    public static final int resC6 = 45;
    public static final int resD0 = 18;
    public static final int resD2 = 16;
    public static final int resD5 = 10;
    public static final int resD6 = 46;
    public static final int resE0 = 19;
    public static final int resE2 = 19;
    public static final int resE5 = 12;
    public static final int resE6 = 47;
    public static final int resF0 = 20;
    public static final int resF2 = 20;
    public static final int resF4 = 0;
    public static final int resF5 = 14;
    public static final int resF6 = 48;
    /**
     * resG through resZ count from 0 to 19 in alphabetical order. Separately, resv through resz
     * hold 1 to 5, and resA, resB and resC hold 6, 7 and 8, so the unsuffixed names do not form a
     * single run.
     */
    public static final int resG = 0;
    public static final int resG0 = 21;
    public static final int resG2 = 21;
    public static final int resG3 = 0;
    public static final int resG4 = 1;
    public static final int resG6 = 49;
    public static final int resH = 1;
    public static final int resH0 = 22;
    public static final int resH1 = 0;
    public static final int resH3 = 1;
    public static final int resH4 = 2;
    public static final int resH5 = 0;
    public static final int resH6 = 50;
    public static final int resI = 2;
    public static final int resI0 = 23;
    public static final int resI1 = 1;
    public static final int resI2 = 0;
    public static final int resI4 = 3;
    public static final int resI6 = 51;
    public static final int resJ = 3;
    public static final int resJ0 = 24;
    public static final int resJ1 = 2;
    public static final int resJ2 = 1;
    public static final int resJ3 = 0;
    public static final int resJ4 = 4;
    public static final int resJ5 = 0;
    public static final int resJ6 = 52;
    public static final int resK0 = 25;
    public static final int resK = 4;
    public static final int resK2 = 2;
    public static final int resK3 = 1;
    public static final int resK4 = 5;
    public static final int resK5 = 1;
    public static final int resK6 = 53;
    public static final int resL0 = 26;
    public static final int resL = 5;
    public static final int resL2 = 3;
    public static final int resL4 = 6;
    public static final int resL5 = 2;
    public static final int resL6 = 54;
    public static final int resM0 = 27;
    public static final int resM = 6;
    public static final int resM4 = 7;
    public static final int resM5 = 3;
    public static final int resM6 = 55;
    public static final int resN0 = 28;
    public static final int resN = 7;
    public static final int resN2 = 1;
    public static final int resN3 = 0;
    public static final int resN4 = 8;
    public static final int resN5 = 4;
    public static final int resN6 = 56;
    public static final int resO0 = 29;
    public static final int resO = 8;
    public static final int resO2 = 2;
    public static final int resO3 = 1;
    public static final int resO4 = 9;
    public static final int resO5 = 5;
    public static final int resO6 = 57;
    public static final int resP0 = 30;
    public static final int resP = 9;
    public static final int resP2 = 3;
    public static final int resP3 = 2;
    public static final int resP5 = 6;
    public static final int resP6 = 58;
    public static final int resQ = 10;
    public static final int resQ0 = 31;
    public static final int resQ2 = 4;
    public static final int resQ5 = 7;
    public static final int resQ6 = 59;
    public static final int resR0 = 32;
    public static final int resR = 11;
    public static final int resR2 = 5;
    public static final int resR3 = 0;
    public static final int resR4 = 2;
    public static final int resR5 = 8;
    public static final int resR6 = 60;
    public static final int resS0 = 33;
    public static final int resS = 12;
    public static final int resS2 = 7;
    public static final int resS3 = 1;
    public static final int resS4 = 3;
    public static final int resS5 = 9;
    public static final int resS6 = 61;
    public static final int resT0 = 34;
    public static final int resT = 13;
    public static final int resT2 = 8;
    public static final int resT3 = 2;
    public static final int resT4 = 4;
    public static final int resT5 = 10;
    public static final int resT6 = 64;
    public static final int resU0 = 35;
    public static final int resU = 14;
    public static final int resU2 = 9;
    public static final int resU4 = 5;
    public static final int resU5 = 11;
    public static final int resU6 = 65;
    public static final int resV0 = 36;
    public static final int resV = 15;
    public static final int resV2 = 10;
    public static final int resV4 = 6;
    public static final int resV5 = 12;
    public static final int resV6 = 66;
    public static final int resW0 = 37;
    public static final int resW = 16;
    public static final int resW3 = 0;
    public static final int resW5 = 13;
    public static final int resW6 = 67;
    /**
     * resl0 through resW0 count up by one from 0 to 37, but resX0 is 39, so resX0, resY0 and resZ0
     * sit one above a plain continuation of that count.
     */
    public static final int resX0 = 39;
    public static final int resX = 17;
    public static final int resX2 = 0;
    public static final int resX3 = 1;
    public static final int resX5 = 14;
    public static final int resX6 = 68;
    public static final int resY0 = 40;
    public static final int resY = 18;
    public static final int resY2 = 1;
    public static final int resY3 = 2;
    public static final int resY5 = 15;
    public static final int resY6 = 69;
    public static final int resZ = 19;
    public static final int resZ0 = 41;
    public static final int resZ1 = 0;
    public static final int resZ2 = 2;
    public static final int resZ3 = 3;
    public static final int resZ4 = 0;
    public static final int resZ5 = 16;
    public static final int resZ6 = 70;
    /**
     * resa0 and resb0 hold 20 and 21, and resc0 is 23. These values overlap those of resF0 to
     * resI0, so two names with the same suffix can still share a value.
     */
    public static final int resa0 = 20;
    public static final int resa2 = 1;
    public static final int resa3 = 3;
    public static final int resa4 = 4;
    public static final int resa5 = 1;
    public static final int resa6 = 17;
    public static final int resa7 = 71;
    public static final int resb0 = 21;
    public static final int resb3 = 4;
    public static final int resb5 = 2;
    public static final int resb6 = 18;
    public static final int resb7 = 72;
    public static final int resc0 = 23;
    public static final int resc3 = 5;
    public static final int resc5 = 3;
    public static final int resc6 = 19;
    public static final int resc7 = 73;
    public static final int resd1 = 0;
    public static final int resd3 = 6;
    public static final int resd5 = 4;
    public static final int resd6 = 20;
    public static final int rese1 = 1;
    public static final int rese3 = 7;
    public static final int rese5 = 5;
    public static final int rese6 = 21;
    public static final int rese7 = 0;
    public static final int resf2 = 0;
    public static final int resf3 = 8;
    public static final int resf5 = 6;
    public static final int resf6 = 22;
    public static final int resf7 = 1;
    public static final int resg0 = 3;
    public static final int resg1 = 0;
    public static final int resg2 = 1;
    public static final int resg3 = 9;
    public static final int resg5 = 7;
    public static final int resg6 = 23;
    public static final int resg7 = 2;
    public static final int resh1 = 1;
    public static final int resh2 = 2;
    public static final int resh5 = 8;
    public static final int resh6 = 24;
    public static final int resi0 = 0;
    public static final int resi1 = 2;
    public static final int resi2 = 3;
    public static final int resi3 = 0;
    public static final int resi5 = 9;
    public static final int resi6 = 25;
    public static final int resj2 = 4;
    public static final int resj3 = 1;
    public static final int resj6 = 26;
    public static final int resk2 = 5;
    public static final int resk3 = 2;
    public static final int resk6 = 27;
    public static final int resl0 = 0;
    public static final int resl2 = 6;
    public static final int resl3 = 3;
    public static final int resl6 = 28;
    public static final int resm0 = 1;
    public static final int resm3 = 4;
    public static final int resm6 = 29;
    public static final int resn0 = 2;
    public static final int resn2 = 0;
    public static final int resn3 = 5;
    public static final int resn6 = 30;
    public static final int reso0 = 3;
    public static final int reso2 = 1;
    public static final int reso3 = 6;
    public static final int reso6 = 31;
    public static final int resp0 = 4;
    public static final int resp2 = 2;
    public static final int resp3 = 7;
    public static final int resp6 = 32;
    public static final int resq0 = 5;
    public static final int resq2 = 3;
    public static final int resq3 = 11;
    public static final int resq6 = 33;
    public static final int resr0 = 6;
    public static final int resr2 = 4;
    public static final int resr3 = 12;
    public static final int resr6 = 34;
    public static final int ress0 = 7;
    public static final int ress2 = 5;
    public static final int ress6 = 35;
    public static final int rest0 = 8;
    public static final int rest2 = 6;
    public static final int rest3 = 0;
    public static final int rest5 = 0;
    public static final int rest6 = 36;
    public static final int resu0 = 9;
    public static final int resu2 = 7;
    public static final int resu3 = 1;
    public static final int resu4 = 0;
    public static final int resu5 = 1;
    public static final int resu6 = 37;
    public static final int resv0 = 10;
    public static final int resv = 1;
    public static final int resv2 = 8;
    public static final int resv3 = 2;
    public static final int resv5 = 2;
    public static final int resv6 = 38;
    public static final int resw0 = 11;
    public static final int resw = 2;
    public static final int resw2 = 9;
    public static final int resw3 = 3;
    public static final int resw5 = 3;
    public static final int resw6 = 39;
    public static final int resx0 = 12;
    public static final int resx = 3;
    public static final int resx2 = 10;
    public static final int resx3 = 4;
    public static final int resx5 = 4;
    public static final int resx6 = 40;
    public static final int resy0 = 13;
    public static final int resy = 4;
    public static final int resy1 = 0;
    public static final int resy2 = 11;
    public static final int resy3 = 6;
    public static final int resy4 = 0;
    public static final int resy5 = 5;
    public static final int resy6 = 41;
    public static final int resz0 = 14;
    public static final int resz = 5;
    public static final int resz1 = 1;
    public static final int resz2 = 12;
    public static final int resz3 = 7;
    public static final int resz5 = 6;
    public static final int resz6 = 42;
    
    static {
        // Runs once, when the class is first initialized, and assigns the arrays strictly in this
        // written order. Any statement added here that reads an array assigned further down would
        // see null. Each new int[] creates a fresh array. arra gets 29 values here, and six of
        // them appear again, as a run, inside arrh7.
        arra = new int[] { 2130903110, 2130903117, 2130903118, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903382, 2130903400, 2130903401, 2130903434, 2130903553, 2130903561, 2130903567, 2130903568, 2130903572, 2130903585, 2130903607, 2130903725, 2130903847, 2130903895, 2130903902, 2130903903, 2130904008, 2130904012, 2130904131, 2130904145 };
        // A single value, which also opens arrs1, arrX1 and arrn4. Sharing a value does not share
        // storage between those arrays.
        arrb = new int[] { 16842931 };
        arrc = new int[] { 16843071 };
        // Length 0; see the field note about indexing an empty array.
        arrd = new int[0];
        // Six values: five of them also appear in arra, but 2130903253 does not.
        arre = new int[] { 2130903110, 2130903117, 2130903253, 2130903553, 2130904012, 2130904145 };
        arrf = new int[] { 2130903461, 2130903591 };
        // Eight values; only the first is below 2130903040, and the remaining seven follow in
        // ascending order.
        arrg = new int[] { 16842994, 2130903182, 2130903185, 2130903714, 2130903715, 2130903843, 2130903957, 2130903965 };
        // Same contents as arrl5 below; if one of the two is edited, the other keeps its old
        // values unless it is edited too.
        arrh = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        // Its second value, 16843161, is the only value of arrm5 and the first value of arrj, so
        // these three tables overlap in that one value.
        arri = new int[] { 16842960, 16843161 };
        arrj = new int[] { 16843161, 16843849, 16843850, 16843851 };
        arrk = new int[] { 16842964, 16843919, 16844096, 2130903434, 2130903462, 2130903703, 2130903704, 2130903705, 2130903998 };
        arrl = new int[] { 2130903989, 2130903990, 2130903994, 2130903995 };
        arrm = new int[] { 2130903700, 2130903701, 2130903702 };
        // Length 0 and a separate object from arrd.
        arrn = new int[0];
        // Four values, the first below 2130903040 and the other three above it; arrp below has the
        // same shape.
        arro = new int[] { 16843033, 2130903978, 2130904128, 2130904129 };
        arrp = new int[] { 16843074, 2130904122, 2130904123, 2130904124 };
        arrq = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // Holds 22 values. Its only value below 2130903040 is 16842804, which also opens arrq,
        // arrk0, arrC4, arrD4, arri7, arrd7 and arrQ3. The values 2130903532, 2130903541,
        // 2130904054 and 2130904103 also close arrs5.
        arrr = new int[] { 16842804, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903414, 2130903415, 2130903416, 2130903417, 2130903419, 2130903420, 2130903421, 2130903422, 2130903438, 2130903496, 2130903532, 2130903541, 2130903635, 2130903707, 2130904054, 2130904103 };
        // Holds 127 values, the most of any table in the class. The positions cannot be computed
        // from the values by subtraction, because the run has gaps. For example, 2130903040 sits
        // at index 2 and 2130903052 at index 14, but 2130903054 follows at index 15, since
        // 2130903053 is not in the table.
        arrs = new int[] { 16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903077, 2130903082, 2130903083, 2130903084, 2130903085, 2130903101, 2130903155, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903187, 2130903188, 2130903206, 2130903217, 2130903266, 2130903267, 2130903268, 2130903270, 2130903271, 2130903272, 2130903273, 2130903298, 2130903300, 2130903322, 2130903351, 2130903397, 2130903398, 2130903399, 2130903403, 2130903408, 2130903427, 2130903428, 2130903431, 2130903432, 2130903433, 2130903567, 2130903583, 2130903710, 2130903711, 2130903712, 2130903713, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903873, 2130903874, 2130903875, 2130903894, 2130903896, 2130903907, 2130903909, 2130903910, 2130903911, 2130903930, 2130903931, 2130903932, 2130903933, 2130903975, 2130903976, 2130904019, 2130904077, 2130904079, 2130904080, 2130904081, 2130904083, 2130904084, 2130904085, 2130904086, 2130904092, 2130904093, 2130904148, 2130904149, 2130904151, 2130904152, 2130904187, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211 };
        // Holds 27 values, all at or above 2130903100; 2130903121 to 2130903125 and 2130903127 to
        // 2130903137 form consecutive runs.
        arrt = new int[] { 2130903100, 2130903111, 2130903121, 2130903122, 2130903123, 2130903124, 2130903125, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903569, 2130903570, 2130903634, 2130903783, 2130903787, 2130903853, 2130903855, 2130904185, 2130904186 };
        arru = new int[] { 16843065, 2130903558, 2130903586, 2130903795, 2130903950, 2130903952, 2130904160, 2130904163, 2130904168 };
        // Holds 17 values, with a consecutive run from 2130903480 to 2130903486 in the middle.
        arrD = new int[] { 2130903081, 2130903119, 2130903434, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903562, 2130903792, 2130903846, 2130903865, 2130903867, 2130903868, 2130903917 };
        arrE = new int[] { 16843072, 2130903328, 2130903601, 2130903937, 2130903945 };
        // Holds 24 values. Its first five values match the first five of arrQ4 exactly, after
        // which the two tables diverge: here 2130903145 follows, while arrQ4 continues with
        // 2130903353.
        arrF = new int[] { 16843039, 16843040, 16843840, 2130903119, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903150, 2130903151, 2130903152, 2130903153, 2130903548, 2130903730, 2130903731, 2130903732, 2130903865, 2130903867, 2130903868, 2130903872, 2130903937, 2130903945, 2130903949 };
        arrd0 = new int[] { 2130903086 };
        arre0 = new int[] { 2130903906, 2130903948 };
        arrf0 = new int[] { 16843071, 16843072, 2130903191, 2130903192, 2130903193, 2130903195, 2130903196, 2130903197, 2130903342, 2130903343, 2130903345, 2130903346, 2130903348 };
        arrh0 = new int[] { 2130903199 };
        arrj0 = new int[] { 16843016, 2130903203, 2130903204, 2130903205 };
        // Holds 42 values: seven below 2130903040 and 35 above, including the consecutive runs
        // 2130903222 to 2130903228 and 2130903246 to 2130903252.
        arrk0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903209, 2130903210, 2130903214, 2130903215, 2130903218, 2130903219, 2130903220, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903233, 2130903234, 2130903235, 2130903237, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903450, 2130903559, 2130903573, 2130903577, 2130903919, 2130903937, 2130903945, 2130903954, 2130904094, 2130904104 };
        arra1 = new int[] { 2130903208, 2130903229, 2130903230, 2130903231, 2130903935, 2130903966, 2130903967 };
        arrb1 = new int[] { 2130903587, 2130903589, 2130903590 };
        arrc1 = new int[] { 2130903242, 2130903245 };
        arrf1 = new int[] { 2130903243, 2130903761, 2130903936 };
        // Holds 24 values, including the consecutive run 2130903464 to 2130903471.
        arrj1 = new int[] { 2130903257, 2130903258, 2130903259, 2130903349, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903479, 2130903543, 2130903786, 2130903924, 2130903926, 2130903999, 2130904131, 2130904133, 2130904134, 2130904141, 2130904144, 2130904147 };
        arrk1 = new int[] { 2130903644, 2130903645 };
        arrl1 = new int[] { 16843173, 16843551, 16844359, 2130903087, 2130903630 };
        arrm1 = new int[] { 16843015, 2130903179, 2130903189, 2130903190 };
        // Holds 109 values and differs from arrq1 in only a few places. It lacks 16843189,
        // 16843190 and 2130903396, and it ends with 2130904188, which arrq1 does not contain.
        arrn1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903139, 2130903140, 2130903141, 2130903202, 2130903332, 2130903413, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903837, 2130903838, 2130903881, 2130903888, 2130904172, 2130904174, 2130904188 };
        // The runs here skip two values: 2130903525 between 2130903524 and 2130903526, and
        // 2130903688 between 2130903687 and 2130903689. The skipped 2130903688 is one of arrs1's
        // values.
        arro1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903139, 2130903140, 2130903141, 2130903202, 2130903329, 2130903332, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903638, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903699 };
        arrp1 = new int[] { 2130903334, 2130903892 };
        // Holds 111 values: arrn1's contents plus 16843189, 16843190 and 2130903396, minus the
        // trailing 2130904188.
        arrq1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903139, 2130903140, 2130903141, 2130903202, 2130903332, 2130903396, 2130903413, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903837, 2130903838, 2130903881, 2130903888, 2130904172, 2130904174 };
        arrr1 = new int[] { 2130903629, 2130903997 };
        arrs1 = new int[] { 16842931, 2130903641, 2130903642, 2130903643, 2130903688, 2130903697, 2130903698 };
        // Holds nine values; 2130903382 is skipped between 2130903381 and 2130903383.
        arrt1 = new int[] { 2130903099, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903383, 2130903384 };
        arru1 = new int[] { 2130903097, 2130903098, 2130903138, 2130903265, 2130903418, 2130903547, 2130903974, 2130904106 };
        arrv1 = new int[] { 2130903434 };
        arrw1 = new int[] { 2130903256, 2130903434, 2130903472, 2130903473, 2130903559, 2130903954, 2130903958 };
        arrx1 = new int[] { 2130903142, 2130903143 };
        arrA1 = new int[] { 16842766, 2130903119, 2130903120, 2130903154, 2130903434, 2130903450, 2130903487, 2130903488, 2130903559, 2130903571, 2130903785, 2130903901, 2130903919, 2130903937, 2130903945, 2130903954, 2130904181 };
        // Its only value is the first value of arrx1.
        arrB1 = new int[] { 2130903142 };
        arrD1 = new int[] { 2130903618, 2130903708 };
        // Seven consecutive values, 2130903533 to 2130903539. arrF1 holds 2130903531 and
        // 2130903540, which lie just outside this run.
        arrE1 = new int[] { 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539 };
        arrF1 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903531, 2130903540, 2130903541, 2130903542, 2130904179 };
        arrG1 = new int[] { 16843017, 16843264, 2130903545 };
        // Three values; arrL1 below is the same table without its middle value, 16842960.
        arrK1 = new int[] { 16842755, 16842960, 16842961 };
        arrL1 = new int[] { 16842755, 16842961 };
        // Holds 12 values, all below 2130903040, ending with the consecutive run 16844048 to
        // 16844051.
        arrM1 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        arrN1 = new int[] { 16843173, 16844052 };
        arrO1 = new int[] { 2130903089, 2130903173, 2130903350, 2130903371, 2130903863, 2130903920, 2130903921, 2130903922, 2130904196 };
        arrP1 = new int[] { 2130903730, 2130903731, 2130903732, 2130903865, 2130903867, 2130903868, 2130903870, 2130903872 };
        // Holds 18 values. Its elements at indexes 1 through 11 equal arrj7's eleven values in
        // order, so the two tables share every value except this table's first value and its last
        // six.
        arrQ1 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903375, 2130903546, 2130903837, 2130903839, 2130904172, 2130904174 };
        // Holds 20 values. The first 16 match arrT1 exactly, and only the last four differ: this
        // table ends 2130904198 to 2130904201, while arrT1 ends 2130904197 to 2130904200.
        arrR1 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903375, 2130903546, 2130903837, 2130903839, 2130904172, 2130904174, 2130904198, 2130904199, 2130904200, 2130904201 };
        arrS1 = new int[] { 2130903375, 2130903413, 2130903546, 2130903627, 2130903839, 2130903881, 2130903883, 2130903884, 2130903885, 2130903886, 2130903968, 2130904172 };
        // Holds 20 values; it is arrR1 with its tail shifted down by one, as described there.
        arrT1 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903375, 2130903546, 2130903837, 2130903839, 2130904172, 2130904174, 2130904197, 2130904198, 2130904199, 2130904200 };
        arrU1 = new int[] { 2130903546, 2130903839, 2130903840, 2130903841, 2130903856, 2130903858, 2130903859, 2130904176, 2130904177, 2130904178 };
        // The long run from 2130903646 to 2130903696 skips 2130903677 and 2130903688. The first of
        // these appears in arrs4 and the second in arrs1.
        arrV1 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903139, 2130903140, 2130903141, 2130903202, 2130903332, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903784, 2130903789, 2130903794, 2130903798 };
        arrW1 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903401, 2130903406, 2130903790, 2130903953 };
        arrX1 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        arrY1 = new int[] { 2130903584, 2130903588 };
        arrb2 = new int[] { 16843436, 16843437 };
        arrc2 = new int[] { 2130903112, 2130903113, 2130903114, 2130903115, 2130903119 };
        // Six consecutive values, 2130903733 to 2130903738.
        arrd2 = new int[] { 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738 };
        arre2 = new int[] { 16843296, 16843916, 2130903426, 2130903961, 2130903962, 2130903963, 2130903964 };
        // Holds 22 values. The consecutive run 16843191 to 16843194 also opens arrW2.
        arrm2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903119, 2130903120, 2130903359, 2130903434, 2130903572, 2130903574, 2130903575, 2130903576, 2130903578, 2130903579, 2130903919, 2130903937, 2130903945, 2130904000, 2130904001, 2130904146 };
        arrH2 = new int[] { 16842766, 2130903207, 2130903935, 2130903967 };
        arrM2 = new int[] { 16843277, 2130903119, 2130903385, 2130903386, 2130903387, 2130903388, 2130903852, 2130903908, 2130904212, 2130904213, 2130904214 };
        arrW2 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903599, 2130903611, 2130903612, 2130903619, 2130903620, 2130903625 };
        arrh3 = new int[] { 16843237, 2130903194, 2130903209, 2130903211, 2130903212, 2130903213, 2130903214, 2130903919, 2130903937, 2130903945, 2130903991, 2130904000, 2130904001 };
        arrs3 = new int[] { 16843015, 2130903179, 2130903181, 2130903183, 2130903184, 2130903189, 2130903200, 2130903216, 2130903451, 2130903458, 2130904183 };
        arrD3 = new int[] { 2130903992, 2130903993 };
        arrE3 = new int[] { 2130903402, 2130903404, 2130903405, 2130903407, 2130903636 };
        // Both of its values also appear in arrs3, where 2130904183 is likewise the last value.
        arrF3 = new int[] { 2130903189, 2130904183 };
        // These two values appear together in many tables, including arrE, arrF, arrk0, arrA1,
        // arrm2, arrh3, arrn4 and arrI5.
        arrI3 = new int[] { 2130903937, 2130903945 };
        arrL3 = new int[] { 2130904109, 2130904110, 2130904111, 2130904112, 2130904164, 2130904165, 2130904166 };
        arrM3 = new int[] { 16843958, 16844159, 2130903707 };
        arrQ3 = new int[] { 16842804, 16844159, 2130903707 };
        arrU3 = new int[] { 2130903119, 2130903244, 2130903628 };
        arrV3 = new int[] { 2130903726, 2130903728, 2130903846, 2130904009, 2130904132 };
        arrb4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        arrc4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088, 2130903335, 2130903578, 2130903579, 2130903854, 2130903951, 2130904154 };
        arrd4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903900, 2130904002 };
        // Six consecutive values, 2130903799 to 2130903804.
        arre4 = new int[] { 2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804 };
        arrf4 = new int[] { 2130903092, 2130903413, 2130903836, 2130903838, 2130903881, 2130904172 };
        arrg4 = new int[] { 2130903857, 2130903860 };
        arrh4 = new int[] { 2130903095, 2130903372, 2130903638, 2130903805, 2130903837, 2130903955 };
        arri4 = new int[] { 2130903389, 2130903639 };
        arrj4 = new int[] { 2130904051, 2130904052, 2130904053 };
        arrk4 = new int[] { 16843093, 16843097, 16843173, 2130903729, 2130903937 };
        arrl4 = new int[] { 2130903076, 2130903119, 2130903434, 2130903597, 2130903598, 2130903603, 2130903604, 2130903608, 2130903609, 2130903610, 2130903622, 2130903623, 2130903624, 2130903625, 2130903633, 2130903791 };
        arrm4 = new int[] { 2130903552, 2130903606, 2130903793, 2130903865, 2130903870, 2130903872, 2130903937, 2130903945 };
        arrn4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130903157, 2130903404, 2130903405, 2130903424, 2130903434, 2130903552, 2130903598, 2130903600, 2130903602, 2130903603, 2130903604, 2130903605, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903621, 2130903623, 2130903625, 2130903626, 2130903791, 2130903937, 2130903945, 2130904003, 2130904004, 2130904005, 2130904006, 2130904155 };
        arro4 = new int[] { 2130903241, 2130904050 };
        arrp4 = new int[] { 2130903410, 2130903411, 2130903412, 2130903706, 2130903780, 2130903788, 2130903842, 2130903850, 2130903861, 2130904156, 2130904157, 2130904158 };
        arrq4 = new int[] { 16843126, 16843465, 2130903862 };
        arrr4 = new int[] { 2130903988 };
        // Five values; 2130903677 is one of the values that arrV1 lacks, but arrn1 and arro1
        // contain it.
        arrs4 = new int[] { 16842972, 16843551, 2130903677, 2130903837, 2130904188 };
        arrt4 = new int[] { 2130903761 };
        arrv4 = new int[] { 2130903796, 2130904184 };
        arrw4 = new int[] { 2130903864, 2130903871 };
        arrx4 = new int[] { 16842948, 16842987, 16842993, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903640, 2130903918, 2130903973, 2130903979 };
        arrz4 = new int[] { 2130903592 };
        arrA4 = new int[] { 2130903149 };
        arrC4 = new int[] { 16842804, 16843087, 16843088, 2130903119, 2130903390, 2130903392, 2130903434, 2130903544, 2130903560, 2130903846, 2130904000, 2130904001, 2130904130 };
        arrD4 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903090, 2130903091, 2130903102, 2130903109, 2130903119, 2130903246, 2130903327, 2130903391, 2130903549, 2130903552, 2130903560, 2130903580, 2130903637, 2130903904, 2130903905, 2130903927, 2130903928, 2130903929, 2130904007, 2130904016, 2130904182, 2130904189 };
        // Holds ten values, 2130903354 to 2130903364, with 2130903359 skipped; that skipped value
        // appears in arrm2.
        arrE4 = new int[] { 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364 };
        arrP4 = new int[] { 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903937, 2130903945, 2130904000, 2130904001 };
        // Holds eight values; it shares its first five with arrF, as described there.
        arrQ4 = new int[] { 16843039, 16843040, 16843840, 2130903119, 2130903144, 2130903353, 2130903937, 2130903945 };
        arrW4 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903550, 2130903551, 2130903631, 2130903632, 2130903797, 2130904107, 2130904108, 2130904113, 2130904114, 2130904115, 2130904119, 2130904120, 2130904121, 2130904125, 2130904126, 2130904127, 2130904160, 2130904161, 2130904162, 2130904167 };
        arrX4 = new int[] { 2130903970, 2130903971, 2130903972 };
        arrY4 = new int[] { 16843039, 2130903074, 2130903093, 2130903116, 2130903119, 2130903120, 2130903434, 2130903781, 2130903937, 2130903945 };
        arrj5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130903895 };
        arrk5 = new int[] { 16842960, 2130903333 };
        // Same six values, in the same order, as arrh, but held in a separate array object.
        arrl5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        // A single value, also found in arri and at the start of arrj.
        arrm5 = new int[] { 16843161 };
        arrn5 = new int[] { 2130903393 };
        arro5 = new int[] { 16843044, 16843045, 16843074, 2130903956, 2130903977, 2130904017, 2130904018, 2130904020, 2130904116, 2130904117, 2130904118, 2130904159, 2130904169, 2130904170 };
        // A single value, which is also the last value of arrs3 and arrF3.
        arrp5 = new int[] { 2130904183 };
        arrq5 = new int[] { 16842754, 16842994, 16843087 };
        // Holds 27 values: a consecutive run from 2130904021 to 2130904042, then 2130904044,
        // 2130904045, 2130904047, 2130904048 and 2130904049.
        arrr5 = new int[] { 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904044, 2130904045, 2130904047, 2130904048, 2130904049 };
        // Holds 16 values: twelve below 2130903040 and four above, and all four of those also
        // appear in arrr.
        arrs5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903532, 2130903541, 2130904054, 2130904103 };
        arrG5 = new int[] { 2130904098 };
        // Holds 74 values, the largest count after arrs, arrq1 and arrn1. It is made of short
        // consecutive runs, such as 2130903162 to 2130903172 and 2130903981 to 2130903987.
        arrI5 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903373, 2130903374, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903459, 2130903460, 2130903463, 2130903554, 2130903555, 2130903556, 2130903557, 2130903563, 2130903564, 2130903565, 2130903566, 2130903876, 2130903877, 2130903878, 2130903879, 2130903880, 2130903889, 2130903890, 2130903891, 2130903897, 2130903898, 2130903899, 2130903937, 2130903945, 2130903981, 2130903982, 2130903983, 2130903984, 2130903985, 2130903986, 2130903987, 2130904013, 2130904014, 2130904015 };
        arrd7 = new int[] { 16842804, 2130903448, 2130903449 };
        arrh7 = new int[] { 16842927, 16843072, 2130903180, 2130903254, 2130903255, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903725, 2130903727, 2130903782, 2130903791, 2130903844, 2130903845, 2130903895, 2130904008, 2130904010, 2130904011, 2130904131, 2130904135, 2130904136, 2130904137, 2130904138, 2130904139, 2130904140, 2130904142, 2130904143 };
        arri7 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903119 };
        // Eleven values, all below 2130903040. They also appear, in this order, within arrQ1 and
        // arrn1.
        arrj7 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
        arrk7 = new int[] { 16842960, 2130903108, 2130903330, 2130903331, 2130903429, 2130903639, 2130903834, 2130903881, 2130903980, 2130904171, 2130904173 };
        arrl7 = new int[] { 2130903333, 2130903913, 2130903914, 2130903915, 2130903916 };
        arrm7 = new int[] { 16842752, 16842970, 2130903866, 2130903869, 2130904105 };
        arrn7 = new int[] { 16842964, 2130903119, 2130903120 };
        arro7 = new int[] { 16842948 };
        // The last table assigned; once this assignment completes, class initialization is
        // finished and every array field is non-null.
        arrp7 = new int[] { 16842960, 16842994, 16842995 };
    }
}
