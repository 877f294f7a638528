/*
 * Holds only public static final fields and no methods: int index constants and int arrays of id
 * values. A caller picks one array and reads a single entry with an index constant, so
 * array[index] gives one id. An index means something only together with the array it is used on,
 * which is why many indices share small values such as 0 and 1. The index constants are
 * compile-time constants that callers inline. The arrays are built when the class is first
 * initialized, in the order they are declared.
 */
package app.ids;

/** Attribute id arrays and the indices of single attributes within them. */
public final class ResourceIds {
  /**
   * Each index here is a static final int set from a literal, so javac copies the number into
   * every class that reads it, and reading it never triggers this class's initialization. After
   * changing a value, recompile every class that uses it, or that class keeps the old number.
   */
  public static final int RES_A0 = 18;
  /**
   * RES_x1 = 0, RES_y1 = 1, RES_z1 = 2, this 3 and RES_B1 to RES_D1 = 4 to 6 form one unbroken run
   * of seven positions. An array read with all of them needs at least seven entries.
   */
  public static final int RES_A1 = 3;
  /**
   * RES_n3 = 0 through RES_z3 = 12 continue here at 13 and go on to RES_D3 = 16. RES_E3 then jumps
   * to 19, so positions 17 and 18 have no constant in this run.
   */
  public static final int RES_A3 = 13;
  /**
   * RES_t7 = 1 through RES_z7 = 7 continue here at 8 and climb with no gap to RES_Z7 = 33. RES_s7
   * and RES_q7 are both 0, giving 34 consecutive positions, 0 to 33.
   */
  public static final int RES_A7 = 8;
  /**
   * RES_a8 = 34 through RES_E8 = 66 count upward, except that RES_w8 = 56 is followed by RES_x8 =
   * 59, so 57 and 58 are unnamed. RES_E8 = 66 is the largest index in the class, so an array read
   * with it needs 67 entries; RES_ARR_r7 has exactly 67.
   */
  public static final int RES_A8 = 62;
  public static final int RES_B0 = 19;
  public static final int RES_B1 = 4;
  /**
   * Equal values do not clash: RES_B2, RES_B4, RES_B5 and RES_B6 are all 0, and each counts from
   * the first entry of whichever array it is paired with. So two indices with the same number can
   * yield different ids.
   */
  public static final int RES_B2 = 0;
  public static final int RES_B3 = 14;
  public static final int RES_B4 = 0;
  public static final int RES_B5 = 0;
  /**
   * RES_B6 = 0 starts a run that rises by one through RES_C6 = 1 and RES_D6 = 2 up to RES_Z6 = 24,
   * 25 positions in all.
   */
  public static final int RES_B6 = 0;
  public static final int RES_B7 = 9;
  public static final int RES_B8 = 63;
  public static final int RES_C0 = 20;
  public static final int RES_C1 = 5;
  public static final int RES_C2 = 1;
  public static final int RES_C3 = 15;
  public static final int RES_C4 = 1;
  public static final int RES_C6 = 1;
  public static final int RES_C7 = 10;
  public static final int RES_C8 = 64;
  public static final int RES_D1 = 6;
  public static final int RES_D3 = 16;
  public static final int RES_D4 = 2;
  public static final int RES_D6 = 2;
  public static final int RES_D7 = 11;
  public static final int RES_D8 = 65;
  /**
   * The constants with no digit, RES_E to RES_P, count 0 to 11 in letter order. The top value,
   * RES_P = 11, needs an array of at least 12 entries; on a shorter array it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int RES_E = 0;
  public static final int RES_E3 = 19;
  public static final int RES_E6 = 3;
  public static final int RES_E7 = 12;
  public static final int RES_E8 = 66;
  public static final int RES_F = 1;
  /**
   * RES_F0 = 3 stands outside the other digit-0 runs. RES_H0 to RES_Z0 go from 0 to 18, and RES_i0
   * to RES_z0 go from 0 to 17 and then continue as RES_A0 = 18, RES_B0 = 19 and RES_C0 = 20.
   */
  public static final int RES_F0 = 3;
  public static final int RES_F3 = 20;
  public static final int RES_F4 = 0;
  public static final int RES_F6 = 4;
  public static final int RES_F7 = 13;
  public static final int RES_G = 2;
  public static final int RES_G1 = 0;
  public static final int RES_G2 = 0;
  public static final int RES_G4 = 1;
  public static final int RES_G6 = 5;
  public static final int RES_G7 = 14;
  public static final int RES_G8 = 0;
  public static final int RES_H = 3;
  /**
   * RES_H0 = 0 opens a run that rises one step per letter to RES_Z0 = 18, giving 19 positions.
   */
  public static final int RES_H0 = 0;
  public static final int RES_H1 = 1;
  public static final int RES_H2 = 1;
  public static final int RES_H3 = 0;
  public static final int RES_H4 = 2;
  public static final int RES_H5 = 0;
  public static final int RES_H6 = 6;
  public static final int RES_H7 = 15;
  public static final int RES_H8 = 1;
  public static final int RES_I = 4;
  public static final int RES_I0 = 1;
  public static final int RES_I2 = 2;
  public static final int RES_I3 = 1;
  public static final int RES_I6 = 7;
  public static final int RES_I7 = 16;
  public static final int RES_I8 = 2;
  public static final int RES_J = 5;
  public static final int RES_J0 = 2;
  public static final int RES_J1 = 0;
  public static final int RES_J3 = 2;
  public static final int RES_J6 = 8;
  public static final int RES_J7 = 17;
  public static final int RES_K = 6;
  public static final int RES_K0 = 3;
  public static final int RES_K1 = 1;
  public static final int RES_K4 = 0;
  public static final int RES_K5 = 0;
  public static final int RES_K6 = 9;
  public static final int RES_K7 = 18;
  public static final int RES_L = 7;
  public static final int RES_L0 = 4;
  public static final int RES_L1 = 2;
  /**
   * RES_L3 = 1 through RES_O3 = 4 rise by one. RES_P3 = 6 then skips position 5, and the run ends
   * at RES_S3 = 9.
   */
  public static final int RES_L3 = 1;
  public static final int RES_L4 = 1;
  /**
   * RES_K5 = 0 through RES_T5 = 9 form one run of ten positions.
   */
  public static final int RES_L5 = 1;
  public static final int RES_L6 = 10;
  public static final int RES_L7 = 19;
  public static final int RES_M = 8;
  public static final int RES_M0 = 5;
  public static final int RES_M3 = 2;
  public static final int RES_M4 = 2;
  public static final int RES_M5 = 2;
  public static final int RES_M6 = 11;
  public static final int RES_M7 = 20;
  public static final int RES_N = 9;
  public static final int RES_N0 = 6;
  public static final int RES_N3 = 3;
  public static final int RES_N4 = 3;
  public static final int RES_N5 = 3;
  public static final int RES_N6 = 12;
  public static final int RES_N7 = 21;
  public static final int RES_O = 10;
  public static final int RES_O0 = 7;
  public static final int RES_O3 = 4;
  public static final int RES_O4 = 4;
  public static final int RES_O5 = 4;
  public static final int RES_O6 = 13;
  public static final int RES_O7 = 22;
  public static final int RES_P = 11;
  public static final int RES_P0 = 8;
  public static final int RES_P2 = 3;
  public static final int RES_P3 = 6;
  public static final int RES_P5 = 5;
  public static final int RES_P6 = 14;
  public static final int RES_P7 = 23;
  public static final int RES_Q0 = 9;
  public static final int RES_Q2 = 4;
  public static final int RES_Q3 = 7;
  public static final int RES_Q5 = 6;
  public static final int RES_Q6 = 15;
  public static final int RES_Q7 = 24;
  public static final int RES_R0 = 10;
  public static final int RES_R2 = 5;
  public static final int RES_R3 = 8;
  public static final int RES_R5 = 7;
  public static final int RES_R6 = 16;
  public static final int RES_R7 = 25;
  /**
   * RES_S to RES_Z count 0 to 7, a second run that restarts at 0 beside RES_E to RES_P. So RES_S
   * and RES_E are both 0 but belong to separate counts.
   */
  public static final int RES_S = 0;
  public static final int RES_S0 = 11;
  public static final int RES_S3 = 9;
  public static final int RES_S5 = 8;
  public static final int RES_S6 = 17;
  public static final int RES_S7 = 26;
  public static final int RES_T = 1;
  public static final int RES_T0 = 12;
  public static final int RES_T5 = 9;
  public static final int RES_T6 = 18;
  public static final int RES_T7 = 27;
  public static final int RES_U = 2;
  public static final int RES_U0 = 13;
  public static final int RES_U3 = 0;
  public static final int RES_U6 = 19;
  public static final int RES_U7 = 28;
  public static final int RES_V = 3;
  public static final int RES_V0 = 14;
  public static final int RES_V3 = 1;
  /**
   * RES_V5 = 0 to RES_Z5 = 4 form a five-position run; RES_a5 = 1 to RES_d5 = 4 are a separate
   * count that starts at 1.
   */
  public static final int RES_V5 = 0;
  public static final int RES_V6 = 20;
  public static final int RES_V7 = 29;
  public static final int RES_W = 4;
  public static final int RES_W0 = 15;
  public static final int RES_W3 = 2;
  public static final int RES_W5 = 1;
  public static final int RES_W6 = 21;
  public static final int RES_W7 = 30;
  public static final int RES_X = 5;
  public static final int RES_X0 = 16;
  public static final int RES_X3 = 3;
  public static final int RES_X5 = 2;
  public static final int RES_X6 = 22;
  public static final int RES_X7 = 31;
  public static final int RES_Y = 6;
  public static final int RES_Y0 = 17;
  public static final int RES_Y3 = 4;
  public static final int RES_Y5 = 3;
  public static final int RES_Y6 = 23;
  public static final int RES_Y7 = 32;
  public static final int RES_Z = 7;
  public static final int RES_Z0 = 18;
  public static final int RES_Z3 = 5;
  public static final int RES_Z4 = 0;
  public static final int RES_Z5 = 4;
  public static final int RES_Z6 = 24;
  public static final int RES_Z7 = 33;
  /**
   * RES_a0 = 8 to RES_d0 = 11 do not start at 0, so any array read with RES_d0 needs at least 12
   * entries.
   */
  public static final int RES_a0 = 8;
  /**
   * RES_a1 = 19 to RES_s1 = 37 rise by one. RES_t1 = 39 skips 38, and the run ends at RES_v1 = 41,
   * so an array read with RES_v1 needs at least 42 entries.
   */
  public static final int RES_a1 = 19;
  /**
   * RES_a2 = 0 is followed by RES_b2 = 2, leaving position 1 unnamed; RES_c2 = 3 to RES_e2 = 5
   * continue from there.
   */
  public static final int RES_a2 = 0;
  public static final int RES_a4 = 6;
  public static final int RES_a5 = 1;
  public static final int RES_a6 = 5;
  public static final int RES_a7 = 25;
  public static final int RES_a8 = 34;
  public static final int RES_b0 = 9;
  public static final int RES_b1 = 20;
  public static final int RES_b2 = 2;
  public static final int RES_b4 = 7;
  public static final int RES_b5 = 2;
  public static final int RES_b6 = 6;
  public static final int RES_b8 = 35;
  public static final int RES_c0 = 10;
  public static final int RES_c1 = 21;
  public static final int RES_c2 = 3;
  public static final int RES_c4 = 8;
  public static final int RES_c5 = 3;
  public static final int RES_c6 = 9;
  /**
   * RES_c7 = 0 through RES_m7 = 10 rise by one. RES_n7 = 12 and RES_o7 = 14 then each skip one
   * position.
   */
  public static final int RES_c7 = 0;
  public static final int RES_c8 = 36;
  public static final int RES_d0 = 11;
  public static final int RES_d1 = 22;
  public static final int RES_d2 = 4;
  /**
   * RES_d3 = 0 to RES_g3 = 3 form a four-position run, separate from RES_j3 = 0 to RES_l3 = 2.
   */
  public static final int RES_d3 = 0;
  public static final int RES_d4 = 9;
  public static final int RES_d5 = 4;
  public static final int RES_d6 = 10;
  public static final int RES_d7 = 1;
  public static final int RES_d8 = 37;
  public static final int RES_e1 = 23;
  public static final int RES_e2 = 5;
  public static final int RES_e3 = 1;
  public static final int RES_e7 = 2;
  public static final int RES_e8 = 38;
  public static final int RES_f0 = 0;
  public static final int RES_f1 = 24;
  public static final int RES_f3 = 2;
  public static final int RES_f4 = 0;
  /**
   * RES_f5 = 0 through RES_s5 = 13 form an unbroken run of 14 positions.
   */
  public static final int RES_f5 = 0;
  public static final int RES_f7 = 3;
  public static final int RES_f8 = 39;
  public static final int RES_g0 = 1;
  public static final int RES_g1 = 25;
  public static final int RES_g2 = 0;
  public static final int RES_g3 = 3;
  public static final int RES_g4 = 1;
  public static final int RES_g5 = 1;
  public static final int RES_g7 = 4;
  public static final int RES_g8 = 40;
  public static final int RES_h1 = 26;
  public static final int RES_h2 = 1;
  public static final int RES_h4 = 2;
  public static final int RES_h5 = 2;
  /**
   * RES_h6 = 0 through RES_o6 = 7 give eight consecutive positions.
   */
  public static final int RES_h6 = 0;
  public static final int RES_h7 = 5;
  public static final int RES_h8 = 41;
  /**
   * RES_i0 = 0 starts the run that reaches RES_z0 = 17 and continues in the capital-letter names
   * up to RES_C0 = 20.
   */
  public static final int RES_i0 = 0;
  public static final int RES_i1 = 27;
  public static final int RES_i4 = 3;
  public static final int RES_i5 = 3;
  public static final int RES_i6 = 1;
  public static final int RES_i7 = 6;
  public static final int RES_i8 = 42;
  public static final int RES_j0 = 1;
  public static final int RES_j1 = 28;
  /**
   * RES_j2 = 0 through RES_v2 = 12 rise by one. RES_w2 = 15 and RES_x2 = 16 then skip positions 13
   * and 14.
   */
  public static final int RES_j2 = 0;
  public static final int RES_j3 = 0;
  public static final int RES_j4 = 4;
  public static final int RES_j5 = 4;
  public static final int RES_j6 = 2;
  public static final int RES_j7 = 7;
  public static final int RES_j8 = 43;
  public static final int RES_k0 = 2;
  public static final int RES_k1 = 29;
  public static final int RES_k2 = 1;
  public static final int RES_k3 = 1;
  public static final int RES_k4 = 5;
  public static final int RES_k5 = 5;
  public static final int RES_k6 = 3;
  public static final int RES_k7 = 8;
  public static final int RES_k8 = 44;
  /**
   * RES_l = 0 to RES_s = 7, and RES_v = 0 to RES_x = 2, are two more short counts that each
   * restart at 0.
   */
  public static final int RES_l = 0;
  public static final int RES_l0 = 3;
  public static final int RES_l1 = 30;
  public static final int RES_l2 = 2;
  public static final int RES_l3 = 2;
  public static final int RES_l4 = 6;
  public static final int RES_l5 = 6;
  public static final int RES_l6 = 4;
  public static final int RES_l7 = 9;
  public static final int RES_l8 = 45;
  public static final int RES_m = 1;
  public static final int RES_m0 = 4;
  public static final int RES_m1 = 31;
  public static final int RES_m2 = 3;
  public static final int RES_m4 = 7;
  public static final int RES_m5 = 7;
  public static final int RES_m6 = 5;
  public static final int RES_m7 = 10;
  public static final int RES_m8 = 46;
  public static final int RES_n = 2;
  public static final int RES_n0 = 5;
  public static final int RES_n1 = 32;
  public static final int RES_n2 = 4;
  public static final int RES_n3 = 0;
  /**
   * RES_f4 = 0 through RES_m4 = 7 rise by one. This value, 11, and RES_o4 = 12 leave positions 8
   * to 10 without a constant in this run.
   */
  public static final int RES_n4 = 11;
  public static final int RES_n5 = 8;
  public static final int RES_n6 = 6;
  public static final int RES_n7 = 12;
  public static final int RES_n8 = 47;
  public static final int RES_o = 3;
  public static final int RES_o0 = 6;
  public static final int RES_o1 = 33;
  public static final int RES_o2 = 5;
  public static final int RES_o3 = 1;
  public static final int RES_o4 = 12;
  public static final int RES_o5 = 9;
  public static final int RES_o6 = 7;
  public static final int RES_o7 = 14;
  public static final int RES_o8 = 48;
  public static final int RES_p = 4;
  public static final int RES_p0 = 7;
  public static final int RES_p1 = 34;
  public static final int RES_p2 = 6;
  public static final int RES_p3 = 2;
  public static final int RES_p5 = 10;
  public static final int RES_p8 = 49;
  public static final int RES_q = 5;
  public static final int RES_q0 = 8;
  public static final int RES_q1 = 35;
  public static final int RES_q2 = 7;
  public static final int RES_q3 = 3;
  public static final int RES_q4 = 0;
  public static final int RES_q5 = 11;
  public static final int RES_q7 = 0;
  public static final int RES_q8 = 50;
  public static final int RES_r = 6;
  public static final int RES_r0 = 9;
  public static final int RES_r1 = 36;
  public static final int RES_r2 = 8;
  public static final int RES_r3 = 4;
  public static final int RES_r4 = 1;
  public static final int RES_r5 = 12;
  public static final int RES_r8 = 51;
  public static final int RES_s = 7;
  public static final int RES_s0 = 10;
  public static final int RES_s1 = 37;
  public static final int RES_s2 = 9;
  public static final int RES_s3 = 5;
  public static final int RES_s4 = 2;
  public static final int RES_s5 = 13;
  public static final int RES_s7 = 0;
  public static final int RES_s8 = 52;
  public static final int RES_t0 = 11;
  public static final int RES_t1 = 39;
  public static final int RES_t2 = 10;
  public static final int RES_t3 = 6;
  public static final int RES_t7 = 1;
  public static final int RES_t8 = 53;
  public static final int RES_u0 = 12;
  public static final int RES_u1 = 40;
  public static final int RES_u2 = 11;
  public static final int RES_u3 = 7;
  public static final int RES_u7 = 2;
  public static final int RES_u8 = 54;
  public static final int RES_v = 0;
  public static final int RES_v0 = 13;
  public static final int RES_v1 = 41;
  public static final int RES_v2 = 12;
  public static final int RES_v3 = 8;
  public static final int RES_v4 = 0;
  public static final int RES_v7 = 3;
  public static final int RES_v8 = 55;
  public static final int RES_w = 1;
  public static final int RES_w0 = 14;
  public static final int RES_w2 = 15;
  public static final int RES_w3 = 9;
  public static final int RES_w4 = 1;
  public static final int RES_w7 = 4;
  public static final int RES_w8 = 56;
  public static final int RES_x = 2;
  public static final int RES_x0 = 15;
  public static final int RES_x1 = 0;
  public static final int RES_x2 = 16;
  public static final int RES_x3 = 10;
  public static final int RES_x6 = 0;
  public static final int RES_x7 = 5;
  public static final int RES_x8 = 59;
  public static final int RES_y0 = 16;
  public static final int RES_y1 = 1;
  public static final int RES_y3 = 11;
  public static final int RES_y4 = 0;
  public static final int RES_y6 = 1;
  public static final int RES_y7 = 6;
  public static final int RES_y8 = 60;
  public static final int RES_z0 = 17;
  public static final int RES_z1 = 2;
  public static final int RES_z2 = 0;
  public static final int RES_z3 = 12;
  public static final int RES_z4 = 1;
  public static final int RES_z6 = 2;
  public static final int RES_z7 = 7;
  public static final int RES_z8 = 61;

  /**
   * All array initializers below compile into the class's single static initializer, which the
   * class file format limits to 64 KB of bytecode. This array holds 29 ascending values, so
   * indices 0 to 28 are valid. Inserting a value here shifts every later entry, so each index
   * constant used at or after that point must be raised by one.
   */
  public static final int[] RES_ARR_a = new int[]{
    2130968650, 2130968657, 2130968658, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862,
    2130968863, 2130968901, 2130968926, 2130968927, 2130968960, 2130969071, 2130969078, 2130969084,
    2130969085, 2130969089, 2130969109, 2130969132, 2130969255, 2130969358, 2130969411, 2130969430,
    2130969431, 2130969544, 2130969548, 2130969681, 2130969694
  };

  /**
   * A single entry, so index 0 is the only valid one. The same value is also the first entry of
   * RES_ARR_V1, RES_ARR_Z2 and RES_ARR_u5, but each is a separate array object, so == between any
   * two of them is false.
   */
  public static final int[] RES_ARR_b = new int[]{
    16842931
  };

  /**
   * One entry, which is also the first entry of RES_ARR_E0.
   */
  public static final int[] RES_ARR_c = new int[]{
    16843071
  };

  /**
   * Has length 0: reading any index, including 0, throws ArrayIndexOutOfBoundsException, and a
   * loop over it does not run.
   */
  public static final int[] RES_ARR_d = new int[0];

  /**
   * Six entries, indices 0 to 5. Its first two values match the first two of RES_ARR_a, and its
   * last matches RES_ARR_a's last, but from index 2 on the same index yields different ids in the
   * two arrays.
   */
  public static final int[] RES_ARR_e = new int[]{
    2130968650, 2130968657, 2130968795, 2130969071, 2130969548, 2130969694
  };

  public static final int[] RES_ARR_f = new int[]{
    2130968986, 2130969115
  };

  /**
   * Eight entries: one value below 16843000 followed by seven larger ones in ascending order.
   * Index 7 is the last valid one.
   */
  public static final int[] RES_ARR_g = new int[]{
    16842994, 2130968711, 2130968712, 2130969244, 2130969245, 2130969354, 2130969492, 2130969496
  };

  /**
   * Holds the same six values in the same order as RES_ARR_r6. An index reads the same id from
   * either array, while a reference comparison tells them apart.
   */
  public static final int[] RES_ARR_h = new int[]{
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * RES_ARR_i, RES_ARR_j and RES_ARR_s6 all contain 16843161, at index 1 in i and at index 0 in j
   * and s6. Which index finds a value depends on the array.
   */
  public static final int[] RES_ARR_i = new int[]{
    16842960, 16843161
  };

  public static final int[] RES_ARR_j = new int[]{
    16843161, 16843849, 16843850, 16843851
  };

  /**
   * Eight entries. Its value 2130968960 sits at index 3 here; the same value appears in several
   * other arrays at other positions.
   */
  public static final int[] RES_ARR_k = new int[]{
    16842964, 16843919, 16844096, 2130968960, 2130968987, 2130969234, 2130969235, 2130969534
  };

  /**
   * Four ascending entries, indices 0 to 3; the step from 2130969529 to 2130969531 means the
   * values are not a plain sequence.
   */
  public static final int[] RES_ARR_t = new int[]{
    2130969528, 2130969529, 2130969531, 2130969532
  };

  public static final int[] RES_ARR_u = new int[]{
    2130969230, 2130969231, 2130969232
  };

  public static final int[] RES_ARR_y = new int[]{
    16843033, 2130969519, 2130969679, 2130969680
  };

  public static final int[] RES_ARR_z = new int[]{
    16843074, 2130969675, 2130969676, 2130969677
  };

  /**
   * Seven entries. Its first value, 16842804, is also index 0 of RES_ARR_B, RES_ARR_G0,
   * RES_ARR_E4, RES_ARR_F8 and RES_ARR_K8, so index 0 reads that same id from each.
   */
  public static final int[] RES_ARR_A = new int[]{
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };

  /**
   * 22 entries, indices 0 to 21. Its last two values also end RES_ARR_b7, but here they sit at
   * indices 20 and 21 and there at 14 and 15.
   */
  public static final int[] RES_ARR_B = new int[]{
    16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968939, 2130968940,
    2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968964, 2130969018,
    2130969049, 2130969058, 2130969159, 2130969237, 2130969596, 2130969651
  };

  /**
   * 127 entries, indices 0 to 126, so every index constant in this class, the largest being 66, is
   * in range for it. Being in range does not make an index right: a mismatched index still returns
   * some entry with no error.
   */
  public static final int[] RES_ARR_C = new int[]{
    16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
    2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
    2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
    2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
    2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643,
    2130968686, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968714, 2130968715,
    2130968742, 2130968752, 2130968808, 2130968809, 2130968810, 2130968812, 2130968813, 2130968814,
    2130968815, 2130968832, 2130968834, 2130968845, 2130968873, 2130968917, 2130968922, 2130968923,
    2130968929, 2130968934, 2130968951, 2130968952, 2130968956, 2130968957, 2130968959, 2130969084,
    2130969103, 2130969240, 2130969241, 2130969242, 2130969243, 2130969246, 2130969247, 2130969248,
    2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969386, 2130969387,
    2130969388, 2130969410, 2130969412, 2130969438, 2130969440, 2130969441, 2130969442, 2130969465,
    2130969470, 2130969472, 2130969473, 2130969507, 2130969508, 2130969560, 2130969619, 2130969621,
    2130969622, 2130969623, 2130969625, 2130969626, 2130969627, 2130969628, 2130969639, 2130969640,
    2130969696, 2130969697, 2130969699, 2130969700, 2130969734, 2130969749, 2130969750, 2130969751,
    2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758
  };

  /**
   * Twelve ascending entries, indices 0 to 11. The first six lie between 2130968651 and
   * 2130968666, and the last two are adjacent values.
   */
  public static final int[] RES_ARR_D = new int[]{
    2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969086, 2130969087,
    2130969303, 2130969365, 2130969732, 2130969733
  };

  public static final int[] RES_ARR_Q = new int[]{
    16843065, 2130969076, 2130969110, 2130969315, 2130969484, 2130969486, 2130969708, 2130969711,
    2130969713
  };

  /**
   * Twelve entries. Its last three values, at indices 9 to 11, also appear at indices 16 to 18 of
   * RES_ARR_h0 and at indices 3 to 5 of RES_ARR_O2.
   */
  public static final int[] RES_ARR_R = new int[]{
    2130968659, 2130968960, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969079,
    2130969357, 2130969379, 2130969381, 2130969382
  };

  public static final int[] RES_ARR_e0 = new int[]{
    16843072, 2130969126
  };

  /**
   * 22 entries, indices 0 to 21. Entries 13 to 19 are exactly the seven values of RES_ARR_O2 in
   * the same order, so index i in O2 finds the same id as index i + 13 here; for example O2[0] and
   * h0[13] are both 2130969260.
   */
  public static final int[] RES_ARR_h0 = new int[]{
    16843039, 16843040, 16843840, 2130968659, 2130968673, 2130968674, 2130968675, 2130968676,
    2130968677, 2130968679, 2130968680, 2130968681, 2130969065, 2130969260, 2130969261, 2130969262,
    2130969379, 2130969381, 2130969382, 2130969385, 2130969477, 2130969480
  };

  public static final int[] RES_ARR_D0 = new int[]{
    2130968628
  };

  /**
   * 13 entries. Several of its values also appear in RES_ARR_U5, which holds extra values between
   * them, so the same id sits at different indices: 2130968867 is index 10 here and index 3 there.
   */
  public static final int[] RES_ARR_E0 = new int[]{
    16843071, 16843072, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
    2130968864, 2130968865, 2130968867, 2130968868, 2130968870
  };

  /**
   * 42 entries, indices 0 to 41. The first seven values are below 16844000 and the rest are in the
   * higher range, all ascending.
   */
  public static final int[] RES_ARR_G0 = new int[]{
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968745, 2130968746,
    2130968750, 2130968751, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759,
    2130968760, 2130968761, 2130968762, 2130968763, 2130968768, 2130968769, 2130968770, 2130968772,
    2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968976,
    2130969077, 2130969090, 2130969095, 2130969453, 2130969477, 2130969480, 2130969488, 2130969641,
    2130969656
  };

  public static final int[] RES_ARR_w1 = new int[]{
    2130968744, 2130968764, 2130968765, 2130968766, 2130969474, 2130969497, 2130969499
  };

  public static final int[] RES_ARR_E1 = new int[]{
    2130969111, 2130969113, 2130969114
  };

  public static final int[] RES_ARR_F1 = new int[]{
    2130968784, 2130968787
  };

  public static final int[] RES_ARR_I1 = new int[]{
    2130968785, 2130969291, 2130969475
  };

  /**
   * 23 ascending entries, indices 0 to 22. It shares 2130969681 with RES_ARR_a, where that value
   * is at index 27 rather than 18 as here.
   */
  public static final int[] RES_ARR_M1 = new int[]{
    2130968799, 2130968800, 2130968801, 2130968871, 2130968989, 2130968990, 2130968991, 2130968992,
    2130968993, 2130968994, 2130968995, 2130968996, 2130969003, 2130969060, 2130969306, 2130969460,
    2130969462, 2130969535, 2130969681, 2130969683, 2130969684, 2130969691, 2130969695
  };

  public static final int[] RES_ARR_N1 = new int[]{
    2130969168, 2130969169
  };

  public static final int[] RES_ARR_O1 = new int[]{
    16843173, 16843551, 16844359, 2130968629, 2130969155
  };

  public static final int[] RES_ARR_P1 = new int[]{
    16843015, 2130968709, 2130968716, 2130968717
  };

  /**
   * 124 entries, indices 0 to 123. RES_ARR_Q1, RES_ARR_R1 and RES_ARR_T1 share a long ascending
   * run from 2130969170 on, but each has different entries before and inside it; T1, for example,
   * lacks 2130969188 and 2130969211. So the same id usually sits at a different index in each, and
   * their index constants are not interchangeable.
   */
  public static final int[] RES_ARR_Q1 = new int[]{
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634,
    2130968668, 2130968669, 2130968670, 2130968737, 2130968853, 2130968854, 2130968938, 2130969029,
    2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
    2130969038, 2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969045, 2130969046,
    2130969047, 2130969067, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
    2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
    2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
    2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
    2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
    2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
    2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
    2130969225, 2130969228, 2130969233, 2130969348, 2130969349, 2130969394, 2130969402, 2130969408,
    2130969432, 2130969433, 2130969434, 2130969716, 2130969718, 2130969720, 2130969739
  };

  /**
   * 115 entries, indices 0 to 114. It includes 2130969162 and 2130969229, which RES_ARR_Q1 lacks,
   * so positions past those points differ from Q1.
   */
  public static final int[] RES_ARR_R1 = new int[]{
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968668, 2130968669, 2130968670,
    2130968737, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968850, 2130968853,
    2130968854, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
    2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969043, 2130969044,
    2130969045, 2130969046, 2130969047, 2130969067, 2130969162, 2130969170, 2130969171, 2130969172,
    2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
    2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
    2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
    2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
    2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
    2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
    2130969222, 2130969223, 2130969224, 2130969225, 2130969228, 2130969229, 2130969233
  };

  public static final int[] RES_ARR_S1 = new int[]{
    2130968856, 2130969407
  };

  /**
   * 122 entries, indices 0 to 121. It includes 16843189 and 16843190 near the front, which shift
   * every later value by two positions compared with RES_ARR_Q1.
   */
  public static final int[] RES_ARR_T1 = new int[]{
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130968633, 2130968634, 2130968668, 2130968669, 2130968670, 2130968737, 2130968849, 2130968853,
    2130968854, 2130968916, 2130968938, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
    2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041,
    2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969067, 2130969170, 2130969171,
    2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
    2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
    2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
    2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
    2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213,
    2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
    2130969223, 2130969224, 2130969225, 2130969228, 2130969233, 2130969348, 2130969349, 2130969394,
    2130969402, 2130969408, 2130969434, 2130969718, 2130969720
  };

  public static final int[] RES_ARR_U1 = new int[]{
    2130969154, 2130969533
  };

  public static final int[] RES_ARR_V1 = new int[]{
    16842931, 2130969165, 2130969166, 2130969167, 2130969216, 2130969226, 2130969227
  };

  public static final int[] RES_ARR_W1 = new int[]{
    2130968641, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968902,
    2130968903, 2130968904, 2130969312
  };

  public static final int[] RES_ARR_X1 = new int[]{
    2130968639, 2130968640, 2130968667, 2130968807, 2130968943, 2130969064, 2130969506, 2130969663
  };

  /**
   * A single entry, read only with index 0. The same value is at index 12 of RES_ARR_a and index 1
   * of RES_ARR_R.
   */
  public static final int[] RES_ARR_Y1 = new int[]{
    2130968960
  };

  public static final int[] RES_ARR_Z1 = new int[]{
    2130968798, 2130968960, 2130968997, 2130969077, 2130969488, 2130969493
  };

  public static final int[] RES_ARR_f2 = new int[]{
    2130968671, 2130968672
  };

  public static final int[] RES_ARR_i2 = new int[]{
    16842766, 2130968659, 2130968660, 2130968685, 2130968960, 2130968976, 2130969009, 2130969010,
    2130969077, 2130969088, 2130969305, 2130969428, 2130969453, 2130969477, 2130969480, 2130969488,
    2130969728
  };

  /**
   * One entry, equal to the first entry of RES_ARR_f2, so index 0 reads the same id from both.
   */
  public static final int[] RES_ARR_y2 = new int[]{
    2130968671
  };

  public static final int[] RES_ARR_A2 = new int[]{
    2130969143, 2130969238
  };

  public static final int[] RES_ARR_D2 = new int[]{
    2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056
  };

  public static final int[] RES_ARR_E2 = new int[]{
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969048, 2130969057, 2130969058, 2130969059,
    2130969725
  };

  public static final int[] RES_ARR_F2 = new int[]{
    16843017, 16843264, 2130969061
  };

  /**
   * RES_ARR_K2 holds this array's first and last values without the middle 16842960, so index 2
   * here corresponds to index 1 there.
   */
  public static final int[] RES_ARR_J2 = new int[]{
    16842755, 16842960, 16842961
  };

  public static final int[] RES_ARR_K2 = new int[]{
    16842755, 16842961
  };

  public static final int[] RES_ARR_L2 = new int[]{
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051
  };

  public static final int[] RES_ARR_M2 = new int[]{
    16843173, 16844052
  };

  public static final int[] RES_ARR_N2 = new int[]{
    2130968631, 2130968682, 2130968703, 2130968872, 2130968892, 2130969104, 2130969105, 2130969106,
    2130969107, 2130969377, 2130969455, 2130969456, 2130969457, 2130969741
  };

  public static final int[] RES_ARR_O2 = new int[]{
    2130969260, 2130969261, 2130969262, 2130969379, 2130969381, 2130969382, 2130969385
  };

  public static final int[] RES_ARR_S2 = new int[]{
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130968894, 2130969063, 2130969348, 2130969350, 2130969716, 2130969718,
    2130969720
  };

  /**
   * RES_ARR_T2 and RES_ARR_V2 each have 21 entries and agree at indices 0 to 15. From index 16 on,
   * T2 holds 2130969743 to 2130969747 while V2 holds 2130969742 to 2130969746, so 2130969743 is at
   * index 16 here but index 17 in V2.
   */
  public static final int[] RES_ARR_T2 = new int[]{
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968894, 2130969063, 2130969348, 2130969350, 2130969718, 2130969720, 2130969743,
    2130969744, 2130969745, 2130969746, 2130969747
  };

  public static final int[] RES_ARR_U2 = new int[]{
    2130968894, 2130968938, 2130969063, 2130969152, 2130969350, 2130969394, 2130969396, 2130969397,
    2130969398, 2130969399, 2130969500, 2130969718
  };

  public static final int[] RES_ARR_V2 = new int[]{
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968894, 2130969063, 2130969348, 2130969350, 2130969718, 2130969720, 2130969742,
    2130969743, 2130969744, 2130969745, 2130969746
  };

  public static final int[] RES_ARR_W2 = new int[]{
    2130969063, 2130969350, 2130969351, 2130969352, 2130969367, 2130969369, 2130969370, 2130969722,
    2130969723, 2130969724, 2130969736, 2130969737, 2130969738
  };

  /**
   * 76 entries, indices 0 to 75. It shares most of the long run of RES_ARR_Q1 but lacks 2130969204
   * and ends with four values found in neither Q1 nor T1.
   */
  public static final int[] RES_ARR_X2 = new int[]{
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130968668, 2130968669, 2130968670, 2130968737, 2130968853, 2130968854, 2130969067, 2130969170,
    2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
    2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
    2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
    2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
    2130969203, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
    2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220,
    2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969228, 2130969233, 2130969304,
    2130969308, 2130969314, 2130969318
  };

  public static final int[] RES_ARR_Y2 = new int[]{
    16842927, 16842948, 16843046, 16843047, 16843048, 2130968927, 2130968932, 2130969309, 2130969487
  };

  public static final int[] RES_ARR_Z2 = new int[]{
    16842931, 16842996, 16842997, 16843137
  };

  public static final int[] RES_ARR_a3 = new int[]{
    2130969108, 2130969112
  };

  public static final int[] RES_ARR_b3 = new int[]{
    16843436, 16843437
  };

  public static final int[] RES_ARR_c3 = new int[]{
    2130968652, 2130968653, 2130968654, 2130968655
  };

  public static final int[] RES_ARR_h3 = new int[]{
    2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268
  };

  public static final int[] RES_ARR_i3 = new int[]{
    16843296, 2130969494, 2130969495
  };

  public static final int[] RES_ARR_m3 = new int[]{
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968880,
    2130968960, 2130969089, 2130969091, 2130969092, 2130969093, 2130969096, 2130969097, 2130969453,
    2130969477, 2130969480, 2130969536, 2130969537
  };

  public static final int[] RES_ARR_G3 = new int[]{
    2130968743, 2130969474, 2130969499
  };

  public static final int[] RES_ARR_K3 = new int[]{
    16843277, 2130968905, 2130968906, 2130968907, 2130968908, 2130969364, 2130969439, 2130969759,
    2130969760, 2130969761
  };

  public static final int[] RES_ARR_T3 = new int[]{
    16843191, 16843192, 16843193, 16843194, 2130969124, 2130969136, 2130969137, 2130969144,
    2130969145, 2130969149
  };

  public static final int[] RES_ARR_e4 = new int[]{
    16843237, 2130968721, 2130968745, 2130968747, 2130968748, 2130968749, 2130968750, 2130969453,
    2130969477, 2130969480, 2130969530, 2130969536, 2130969537
  };

  /**
   * Three entries. RES_ARR_u4 is this array without its middle value, so index 2 here matches
   * index 1 there, and RES_ARR_v6 holds that same last value alone at index 0.
   */
  public static final int[] RES_ARR_p4 = new int[]{
    2130968716, 2130968736, 2130969729
  };

  public static final int[] RES_ARR_t4 = new int[]{
    2130968928, 2130968930, 2130968931, 2130968933, 2130969160
  };

  public static final int[] RES_ARR_u4 = new int[]{
    2130968716, 2130969729
  };

  /**
   * This pair also appears, adjacent and in this order, inside RES_ARR_h0, G0, i2, m3, e4, U5, u5
   * and r7, at a different index in each.
   */
  public static final int[] RES_ARR_x4 = new int[]{
    2130969477, 2130969480
  };

  /**
   * RES_ARR_A4 and RES_ARR_E4 each have three entries and differ only at index 0, so indices 1 and
   * 2 read the same ids from both.
   */
  public static final int[] RES_ARR_A4 = new int[]{
    16843958, 16844159, 2130969237
  };

  public static final int[] RES_ARR_E4 = new int[]{
    16842804, 16844159, 2130969237
  };

  public static final int[] RES_ARR_I4 = new int[]{
    2130968786, 2130969153
  };

  public static final int[] RES_ARR_J4 = new int[]{
    2130969256, 2130969258, 2130969357, 2130969545, 2130969682
  };

  public static final int[] RES_ARR_P4 = new int[]{
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  /**
   * 23 ascending entries, indices 0 to 22. It shares its first values with RES_ARR_P4 only in
   * part, so indices do not carry over between the two.
   */
  public static final int[] RES_ARR_Q4 = new int[]{
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630, 2130968857,
    2130969096, 2130969097, 2130969366, 2130969485, 2130969702
  };

  public static final int[] RES_ARR_R4 = new int[]{
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969427, 2130969538
  };

  public static final int[] RES_ARR_S4 = new int[]{
    2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324
  };

  public static final int[] RES_ARR_T4 = new int[]{
    2130968633, 2130968634, 2130968938, 2130969347, 2130969349, 2130969394, 2130969432, 2130969433,
    2130969434, 2130969718
  };

  public static final int[] RES_ARR_U4 = new int[]{
    2130969368, 2130969371
  };

  public static final int[] RES_ARR_V4 = new int[]{
    2130968637, 2130968893, 2130969162, 2130969325, 2130969348, 2130969489
  };

  public static final int[] RES_ARR_W4 = new int[]{
    2130968909, 2130969163
  };

  public static final int[] RES_ARR_X4 = new int[]{
    2130969593, 2130969594, 2130969595
  };

  public static final int[] RES_ARR_Y4 = new int[]{
    16843093, 16843097, 16843173, 2130969259, 2130969477
  };

  public static final int[] RES_ARR_e5 = new int[]{
    2130968659, 2130968960, 2130969122, 2130969123, 2130969128, 2130969129, 2130969133, 2130969134,
    2130969135, 2130969147, 2130969148, 2130969149, 2130969158, 2130969310
  };

  public static final int[] RES_ARR_t5 = new int[]{
    2130969070, 2130969131, 2130969311, 2130969379, 2130969385
  };

  /**
   * 35 entries, indices 0 to 34. It starts with the same value as RES_ARR_b, so index 0 agrees
   * between them and later indices do not.
   */
  public static final int[] RES_ARR_u5 = new int[]{
    16842931, 16842964, 16842973, 16843039, 2130968688, 2130968930, 2130968931, 2130968949,
    2130968960, 2130969070, 2130969123, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130,
    2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
    2130969146, 2130969149, 2130969150, 2130969310, 2130969477, 2130969480, 2130969539, 2130969540,
    2130969541, 2130969542, 2130969703
  };

  public static final int[] RES_ARR_v5 = new int[]{
    2130968783, 2130969592
  };

  public static final int[] RES_ARR_w5 = new int[]{
    2130968642, 2130968935, 2130968936, 2130968937, 2130969236, 2130969300, 2130969307, 2130969353,
    2130969362, 2130969373, 2130969454, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
    2130969704, 2130969705, 2130969706
  };

  public static final int[] RES_ARR_x5 = new int[]{
    16843126, 16843465, 2130969376
  };

  public static final int[] RES_ARR_y5 = new int[]{
    2130969527
  };

  public static final int[] RES_ARR_z5 = new int[]{
    16842972, 16843551, 2130969204, 2130969348, 2130969739
  };

  public static final int[] RES_ARR_A5 = new int[]{
    2130969291
  };

  public static final int[] RES_ARR_C5 = new int[]{
    2130969316, 2130969731
  };

  public static final int[] RES_ARR_D5 = new int[]{
    2130969378, 2130969384
  };

  public static final int[] RES_ARR_E5 = new int[]{
    16842948, 16842987, 16842993, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015,
    2130969164, 2130969452, 2130969505, 2130969520
  };

  public static final int[] RES_ARR_F5 = new int[]{
    2130969117
  };

  public static final int[] RES_ARR_G5 = new int[]{
    2130968678
  };

  public static final int[] RES_ARR_I5 = new int[]{
    16842970, 16843039, 16843296, 16843364, 2130968788, 2130968848, 2130968910, 2130969066,
    2130969098, 2130969161, 2130969435, 2130969436, 2130969463, 2130969464, 2130969543, 2130969552,
    2130969740
  };

  public static final int[] RES_ARR_J5 = new int[]{
    2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968881, 2130968882, 2130968883,
    2130968884, 2130968885
  };

  public static final int[] RES_ARR_U5 = new int[]{
    2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130969477,
    2130969480, 2130969536, 2130969537
  };

  public static final int[] RES_ARR_e6 = new int[]{
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969068, 2130969069, 2130969156, 2130969157,
    2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969672, 2130969673, 2130969674,
    2130969678, 2130969708, 2130969709, 2130969710, 2130969712
  };

  public static final int[] RES_ARR_f6 = new int[]{
    2130969502, 2130969503, 2130969504
  };

  public static final int[] RES_ARR_g6 = new int[]{
    16843039, 2130968612, 2130968635, 2130968656, 2130968659, 2130968660, 2130968960, 2130969301
  };

  public static final int[] RES_ARR_p6 = new int[]{
    16842930, 16843126, 16843131, 16843362, 2130969411
  };

  public static final int[] RES_ARR_q6 = new int[]{
    16842960, 2130968855
  };

  public static final int[] RES_ARR_r6 = new int[]{
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  public static final int[] RES_ARR_s6 = new int[]{
    16843161
  };

  public static final int[] RES_ARR_t6 = new int[]{
    2130968911
  };

  public static final int[] RES_ARR_u6 = new int[]{
    16843044, 16843045, 16843074, 2130969491, 2130969513, 2130969556, 2130969557, 2130969561,
    2130969669, 2130969670, 2130969671, 2130969707, 2130969714, 2130969715
  };

  public static final int[] RES_ARR_v6 = new int[]{
    2130969729
  };

  public static final int[] RES_ARR_w6 = new int[]{
    16842754, 16842994, 16843087
  };

  /**
   * 26 ascending entries, indices 0 to 25. The values are mostly consecutive, with single skips
   * after 2130969585 and 2130969587.
   */
  public static final int[] RES_ARR_A6 = new int[]{
    2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
    2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579,
    2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969587, 2130969589,
    2130969590, 2130969591
  };

  /**
   * 16 entries, indices 0 to 15. Its last two values match the last two of RES_ARR_B at indices 20
   * and 21 there.
   */
  public static final int[] RES_ARR_b7 = new int[]{
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969049, 2130969058, 2130969596, 2130969651
  };

  public static final int[] RES_ARR_p7 = new int[]{
    2130969646
  };

  /**
   * 67 entries, indices 0 to 66, which is also the top of the RES_a8 to RES_E8 run. Index 67 or
   * more throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] RES_ARR_r7 = new int[]{
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968692, 2130968693,
    2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701,
    2130968702, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968968,
    2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968979, 2130968980, 2130968981,
    2130968982, 2130968983, 2130968984, 2130968985, 2130968988, 2130969072, 2130969073, 2130969074,
    2130969075, 2130969080, 2130969081, 2130969082, 2130969083, 2130969389, 2130969390, 2130969391,
    2130969392, 2130969393, 2130969404, 2130969405, 2130969406, 2130969424, 2130969425, 2130969426,
    2130969477, 2130969480, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969549,
    2130969550, 2130969551
  };

  public static final int[] RES_ARR_F8 = new int[]{
    16842804, 2130968974, 2130968975
  };

  /**
   * 30 entries. Six consecutive values, 2130968858 to 2130968863, sit at indices 5 to 10 here and
   * at indices 3 to 8 of RES_ARR_a.
   */
  public static final int[] RES_ARR_J8 = new int[]{
    16842927, 16843072, 2130968710, 2130968796, 2130968797, 2130968858, 2130968859, 2130968860,
    2130968861, 2130968862, 2130968863, 2130969255, 2130969257, 2130969302, 2130969310, 2130969355,
    2130969356, 2130969411, 2130969544, 2130969546, 2130969547, 2130969681, 2130969685, 2130969686,
    2130969687, 2130969688, 2130969689, 2130969690, 2130969692, 2130969693
  };

  public static final int[] RES_ARR_K8 = new int[]{
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659
  };

  /**
   * Twelve entries. Its first eleven values are RES_ARR_S2's entries 1 to 11, so index i here
   * matches index i + 1 there for i up to 10. Its last value is S2's entry 16.
   */
  public static final int[] RES_ARR_L8 = new int[]{
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130969716
  };

  public static final int[] RES_ARR_M8 = new int[]{
    16842960, 2130968649, 2130968851, 2130968852, 2130968954, 2130969163, 2130969345, 2130969394,
    2130969521, 2130969717, 2130969719
  };

  public static final int[] RES_ARR_N8 = new int[]{
    2130968855, 2130969448, 2130969449, 2130969450, 2130969451
  };

  public static final int[] RES_ARR_O8 = new int[]{
    16842752, 16842970, 2130969380, 2130969383, 2130969661
  };

  public static final int[] RES_ARR_P8 = new int[]{
    16842964, 2130968659, 2130968660
  };

  /**
   * Its one value is also index 0 of RES_ARR_Q1, RES_ARR_R1, RES_ARR_X2 and RES_ARR_E5.
   */
  public static final int[] RES_ARR_Q8 = new int[]{
    16842948
  };

  /**
   * Three entries, so only indices 0 to 2 fit. Reading it with a larger constant such as RES_A0 =
   * 18 throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] RES_ARR_R8 = new int[]{
    16842960, 16842994, 16842995
  };
}
