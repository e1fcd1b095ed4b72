package androidx.emoji2.text

/** The configuration that k_2.l() binds as the root of its providers. */
class o_2
