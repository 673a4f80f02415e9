package me.yokeyword.fragmentation;

/** Stand-in for Fragmentation's ExtraTransaction (Fragmentation is not served here): ISupportFragment hands one
 *  out, but no caller uses a member of it. */
public class ExtraTransaction {
}
