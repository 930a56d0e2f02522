/*
 * Runs one fixed boolean network over the words of a shared CipherState: apply() rewrites dozens
 * of its fields in place using only AND, OR, XOR and NOT, so each bit position of the words is
 * computed independently of the others. RoundPermutation keeps no data besides the state reference
 * it is built with, and a call's results exist only as the changed fields of that object, for
 * whatever code reads them next. Fields double as scratch registers and are overwritten and reread
 * many times, so the exact order of the statements is the computation and cannot be rearranged.
 */
package unnamed;

/**
 * Several instances created with the same CipherState all read and write the same words, so calls
 * on one shared state must not overlap: each call rereads words that its own earlier statements
 * have just rewritten.
 */
final class RoundPermutation implements BlockProcessor {

	/**
	 * The caller's CipherState, stored as given rather than copied; every result of apply() is
	 * left in this object's fields rather than returned.
	 */
	final CipherState state;
	/**
	 * No check is made here; a null state is accepted and surfaces only as a NullPointerException
	 * on the first field access inside apply().
	 */
	RoundPermutation(CipherState state) {this.state = state;}

	// Bitsliced boolean network over the shared state words; the byte arrays are not read here.
	@Override
	public void apply(byte[] input, byte[] output) {

		// Each statement acts on whole words with bitwise operators only, so bit k of every result
		// depends only on bit k of the words it reads, and a read always sees the latest write
		// made earlier in this call. A four-bit trace of the first two steps: slice95=1100 XOR
		// slice91=1010 gives 0110, and clearing the bits set in slice121=0011 leaves 0100, which
		// is then XORed with slice28.
		state.slice91 = state.slice95 ^ state.slice91;
		state.slice91 = (state.slice91) & (~state.slice121);
		state.slice91 = state.slice28 ^ state.slice91;
		// slice66 is folded with slice123 and slice177 and then XORed into slice46, so slice46
		// keeps its incoming bits, flipped wherever that chain is 1. The updated slice46, together
		// with slice38, slice164, slice76 and slice30, drives the large block that follows, so it
		// must be final before any of those derived words is formed.
		state.slice66 = state.slice91 ^ state.slice66;
		state.slice66 = state.slice123 & (~state.slice66);
		state.slice66 = state.slice177 ^ state.slice66;
		state.slice46 = state.slice66 ^ state.slice46;
		// slice66 can be reused because its previous value has already been absorbed into slice46;
		// from here it holds slice46 AND NOT slice164 and stays unchanged until the slice24 group,
		// so the steps in between can read it as that mask.
		state.slice66 = (state.slice46) & (~state.slice164);
		state.slice177 = state.slice38 & state.slice66;
		state.slice123 = state.slice38 & (~state.slice46);
		state.slice91 = state.slice38 & state.slice46;
		// The pair yields slice95 = slice164 AND NOT slice46, because clearing the shared bits
		// from slice164 leaves only the bits slice46 lacks. With slice46=1010 and slice164=1100,
		// slice28 is 1000 and slice95 is 0100.
		state.slice28 = state.slice46 & state.slice164;
		state.slice95 = state.slice164 & ~state.slice28;
		// XORing slice28 into slice131, and later into slice173, keeps their incoming bits and
		// flips them only where slice46 and slice164 are both 1; the same slice28 is folded into
		// slice91 so that slice91 can be split below into an AND with slice76 and an OR with
		// slice76.
		state.slice131 = state.slice28 ^ state.slice131;
		state.slice91 = state.slice28 ^ state.slice91;
		// slice33 must be taken before the next step widens slice91 with an OR; swapping the two
		// would make slice33 equal to slice76, since (x OR slice76) AND slice76 is slice76.
		state.slice33 = state.slice76 & state.slice91;
		state.slice91 = state.slice91 | state.slice76;
		state.slice185 = state.slice38 & state.slice28;
		state.slice185 = state.slice46 ^ state.slice185;
		state.slice185 = state.slice185 | state.slice76;
		state.slice173 = state.slice28 ^ state.slice173;
		state.slice74 = state.slice76 & state.slice173;
		state.slice74 = state.slice131 ^ state.slice74;
		state.slice85 = state.slice173 | state.slice76;
		state.slice85 = state.slice131 ^ state.slice85;
		// slice58 is its incoming value XORed with slice46, masked by slice76, XORed with the
		// updated slice173 and finally cleared wherever slice30 is set; slice30 still holds its
		// incoming value here, as it is not rewritten until after the slice26 group.
		state.slice58 = state.slice46 ^ state.slice58;
		state.slice58 = state.slice76 & state.slice58;
		state.slice58 = state.slice173 ^ state.slice58;
		state.slice58 = (state.slice58) & (~state.slice30);
		// slice173 is reassigned three times in this block, to slice46 OR slice164, then slice46
		// AND NOT slice164, then slice46 XOR slice164, and each statement in between reads
		// whichever of these is current, so moving a use across one of these assignments changes
		// the result.
		state.slice173 = state.slice46 | state.slice164;
		state.slice131 = state.slice38 & (~state.slice173);
		state.slice131 = state.slice164 ^ state.slice131;
		state.slice131 = state.slice76 & state.slice131;
		state.slice187 = state.slice38 & state.slice173;
		state.slice187 = state.slice95 ^ state.slice187;
		state.slice94 = state.slice76 | state.slice187;
		state.slice94 = state.slice119 ^ state.slice94;
		state.slice131 = state.slice187 ^ state.slice131;
		state.slice131 = (state.slice131) & (~state.slice30);
		// Recomputes slice38 AND slice173 because slice187 was overwritten with an XOR right after
		// it first held that value; slice38 and slice173 have not changed in between, so both
		// computations give the same word.
		state.slice187 = state.slice38 & state.slice173;
		// Since slice173 was slice46 OR slice164, clearing slice164 leaves slice46 AND NOT
		// slice164, the same value slice66 still holds. Example: slice46=1010, slice164=1100 gives
		// 1110, then 0010.
		state.slice173 = (state.slice173) & (~state.slice164);
		state.slice187 = state.slice173 ^ state.slice187;
		state.slice187 = state.slice76 | state.slice187;
		state.slice119 = state.slice38 & (~state.slice173);
		state.slice119 = state.slice66 ^ state.slice119;
		state.slice119 = (state.slice119) & (~state.slice76);
		// slice99 equals slice164 AND NOT slice46, matching slice95 from the start of the block;
		// it is XORed into slice6, which is then masked against slice76 into two separate words.
		state.slice99 = state.slice164 & ~state.slice46;
		state.slice6 = state.slice99 ^ state.slice6;
		// slice73 and, a few steps later, slice94 come from the identical expression slice6 AND
		// NOT slice76. slice73's chain reads the old slice94 before slice94 is overwritten with
		// that mask, so these steps must stay in this order.
		state.slice73 = (state.slice6) & (~state.slice76);
		state.slice73 = state.slice123 ^ state.slice73;
		state.slice73 = state.slice30 | state.slice73;
		state.slice73 = state.slice94 ^ state.slice73;
		state.slice94 = (state.slice6) & (~state.slice76);
		state.slice94 = state.slice46 ^ state.slice94;
		state.slice94 = state.slice30 | state.slice94;
		state.slice123 = state.slice38 & state.slice99;
		state.slice123 = state.slice173 ^ state.slice123;
		state.slice119 = state.slice123 ^ state.slice119;
		state.slice119 = state.slice30 | state.slice119;
		state.slice173 = state.slice46 ^ state.slice164;
		state.slice177 = state.slice173 ^ state.slice177;
		state.slice185 = state.slice177 ^ state.slice185;
		state.slice58 = state.slice185 ^ state.slice58;
		// slice38 AND NOT slice173, with slice173 now slice46 XOR slice164, is formed separately
		// into slice185, slice187 and later slice165; each copy immediately starts its own XOR
		// chain, so no single word could serve all three.
		state.slice185 = (state.slice38) & (~state.slice173);
		state.slice185 = state.slice95 ^ state.slice185;
		state.slice187 = state.slice185 ^ state.slice187;
		state.slice119 = state.slice187 ^ state.slice119;
		state.slice187 = state.slice38 & (~state.slice173);
		state.slice187 = state.slice66 ^ state.slice187;
		state.slice187 = state.slice76 & state.slice187;
		state.slice187 = state.slice6 ^ state.slice187;
		state.slice187 = (state.slice187) & (~state.slice30);
		state.slice187 = state.slice74 ^ state.slice187;
		// slice54 enters only as a mask here: slice187 keeps the bits where slice54 is 1 and its
		// chain value is 0. slice54 itself is rewritten only after the slice61 group, so every use
		// before that sees its incoming value.
		state.slice187 = state.slice54 & (~state.slice187);
		state.slice74 = state.slice38 & state.slice173;
		state.slice74 = state.slice66 ^ state.slice74;
		state.slice74 = (state.slice74) & (~state.slice76);
		state.slice74 = state.slice28 ^ state.slice74;
		state.slice74 = (state.slice74) & (~state.slice30);
		state.slice74 = state.slice85 ^ state.slice74;
		state.slice74 = state.slice74 & state.slice54;
		state.slice74 = state.slice119 ^ state.slice74;
		// The finished slice74 is the first result accumulated into a word by XOR; slice129 then
		// selects bits for the slice143, slice49, slice60, slice128, slice150, slice65 and
		// slice146 chains, and it is accumulated into a second time near the end and complemented.
		state.slice129 = state.slice74 ^ state.slice129;
		state.slice143 = state.slice143 & state.slice129;
		state.slice143 = state.slice52 ^ state.slice143;
		state.slice52 = state.slice129 & state.slice126;
		state.slice52 = state.slice90 ^ state.slice52;
		state.slice49 = state.slice129 & state.slice49;
		state.slice49 = state.slice8 ^ state.slice49;
		state.slice49 = state.slice161 & state.slice49;
		state.slice60 = state.slice129 | state.slice60;
		state.slice60 = state.slice126 ^ state.slice60;
		state.slice49 = state.slice60 ^ state.slice49;
		// slice38 still holds its incoming value here, since it is first rewritten in the slice9
		// group, so slice49 becomes the chain result XOR that original word.
		state.slice49 = state.slice49 ^ state.slice38;
		// The words derived from slice49 and slice64 are the two-input combinations used later:
		// with slice49=1100 and slice64=1010, slice60=1000, slice126=0010, slice8=0100,
		// slice74=0110, slice119=1110 and slice85=0010. slice126 and slice85 are equal because
		// slice64 AND NOT (slice49 AND slice64) is slice64 AND NOT slice49.
		state.slice60 = state.slice49 & state.slice64;
		state.slice126 = (state.slice64) & (~state.slice60);
		state.slice8 = state.slice49 & (~state.slice64);
		state.slice90 = state.slice14 & state.slice49;
		state.slice74 = state.slice49 ^ state.slice64;
		state.slice119 = state.slice64 | state.slice49;
		state.slice85 = (state.slice64) & (~state.slice49);
		state.slice128 = (state.slice129) & (~state.slice128);
		state.slice128 = state.slice3 ^ state.slice128;
		state.slice128 = state.slice161 & (~state.slice128);
		state.slice128 = state.slice143 ^ state.slice128;
		// slice128 is accumulated into slice24 and at once reused as scratch, so its earlier value
		// is gone; (slice24 OR slice86) XOR slice86 is slice24 AND NOT slice86, which is then
		// cleared where slice44 is set.
		state.slice24 = state.slice128 ^ state.slice24;
		state.slice128 = state.slice24 | state.slice86;
		state.slice128 = state.slice86 ^ state.slice128;
		state.slice128 = (state.slice128) & (~state.slice44);
		// slice143 captures the complement of slice24 as it is now; slice24 is rebuilt near the
		// end of the slice2 group, and slice143 does not track that later value.
		state.slice143 = ~state.slice24;
		state.slice3 = (state.slice86) & (~state.slice24);
		state.slice3 = state.slice44 | state.slice3;
		state.slice66 = state.slice86 ^ state.slice24;
		state.slice6 = state.slice66 & state.slice44;
		state.slice185 = state.slice24 | state.slice86;
		state.slice150 = state.slice150 & state.slice129;
		state.slice150 = state.slice168 ^ state.slice150;
		state.slice150 = state.slice161 & (~state.slice150);
		state.slice65 = (state.slice129) & (~state.slice65);
		state.slice65 = state.slice17 ^ state.slice65;
		state.slice150 = state.slice65 ^ state.slice150;
		state.slice93 = state.slice150 ^ state.slice93;
		// slice150 and slice65 receive the same value, slice93 AND NOT slice122; slice122 is never
		// assigned in this method, so it acts purely as a mask.
		state.slice150 = (state.slice93) & (~state.slice122);
		state.slice65 = (state.slice93) & (~state.slice122);
		state.slice146 = state.slice146 & state.slice129;
		state.slice146 = state.slice165 ^ state.slice146;
		state.slice146 = state.slice161 & (~state.slice146);
		state.slice146 = state.slice52 ^ state.slice146;
		state.slice42 = state.slice146 ^ state.slice42;
		state.slice146 = (state.slice124) & (~state.slice42);
		// slice52 is the complement of slice42 at this point; slice42 keeps that value through the
		// whole slice26 group, where it is read as a mask many times, and is overwritten only at
		// that group's end.
		state.slice52 = ~state.slice42;
		state.slice165 = state.slice38 & (~state.slice173);
		state.slice165 = state.slice164 ^ state.slice165;
		state.slice165 = state.slice165 | state.slice76;
		state.slice165 = state.slice123 ^ state.slice165;
		state.slice131 = state.slice165 ^ state.slice131;
		state.slice187 = state.slice131 ^ state.slice187;
		// slice187 is accumulated into slice121, whose incoming value was read as a mask right at
		// the start; the updated word then gates more than a dozen chains below, and it is
		// accumulated into again late in the method.
		state.slice121 = state.slice187 ^ state.slice121;
		// slice97 masks each of these chains, and slice83 decides whether a result is ORed in or
		// cleared; both still hold incoming values here and are accumulated into only near the
		// end.
		state.slice183 = (state.slice183) & (~state.slice121);
		state.slice183 = state.slice179 ^ state.slice183;
		state.slice179 = state.slice121 | state.slice88;
		state.slice179 = state.slice125 ^ state.slice179;
		state.slice179 = state.slice97 & (~state.slice179);
		state.slice179 = state.slice0 ^ state.slice179;
		state.slice179 = state.slice179 | state.slice83;
		state.slice96 = (state.slice96) & (~state.slice121);
		state.slice96 = state.slice138 ^ state.slice96;
		state.slice96 = state.slice97 & (~state.slice96);
		state.slice142 = (state.slice121) & (~state.slice142);
		state.slice142 = state.slice163 ^ state.slice142;
		state.slice138 = (state.slice88) & (~state.slice121);
		state.slice138 = state.slice163 ^ state.slice138;
		state.slice92 = state.slice121 | state.slice92;
		state.slice92 = state.slice180 ^ state.slice92;
		state.slice92 = state.slice97 & (~state.slice92);
		state.slice92 = state.slice142 ^ state.slice92;
		state.slice48 = state.slice121 | state.slice48;
		state.slice48 = state.slice43 ^ state.slice48;
		state.slice48 = state.slice48 & state.slice97;
		state.slice48 = state.slice138 ^ state.slice48;
		state.slice48 = state.slice48 | state.slice83;
		state.slice48 = state.slice92 ^ state.slice48;
		// slice48 is accumulated into slice132 and immediately reused. Several of the following
		// pairs repeat one expression because the first copy is consumed by an XOR at once:
		// slice132 AND NOT slice49 goes into slice48 and slice92, slice132 AND slice60 into
		// slice138 and slice74, and slice132 AND NOT slice60 into slice43 and slice125.
		state.slice132 = state.slice48 ^ state.slice132;
		state.slice48 = (state.slice132) & (~state.slice49);
		state.slice48 = state.slice85 ^ state.slice48;
		state.slice48 = state.slice14 & state.slice48;
		state.slice92 = (state.slice132) & (~state.slice49);
		state.slice92 = state.slice49 ^ state.slice92;
		state.slice48 = state.slice92 ^ state.slice48;
		state.slice138 = state.slice132 & state.slice60;
		state.slice138 = state.slice74 ^ state.slice138;
		state.slice90 = state.slice138 ^ state.slice90;
		state.slice43 = (state.slice132) & (~state.slice60);
		state.slice142 = (state.slice43) & (~state.slice14);
		state.slice142 = state.slice138 ^ state.slice142;
		state.slice43 = state.slice14 | state.slice43;
		state.slice43 = state.slice92 ^ state.slice43;
		// (x AND NOT y) XOR y equals x OR y, so slice92 becomes slice132 OR slice119 before
		// slice14 is ORed in; the same identity makes slice74 equal slice132 OR slice64 a few
		// steps on. Example: x=1100, y=1010 gives 0100 XOR 1010 = 1110.
		state.slice92 = (state.slice132) & (~state.slice119);
		state.slice92 = state.slice119 ^ state.slice92;
		state.slice92 = state.slice92 | state.slice14;
		state.slice138 = state.slice132 & state.slice119;
		state.slice138 = state.slice8 ^ state.slice138;
		state.slice180 = state.slice132 & state.slice49;
		state.slice180 = state.slice74 ^ state.slice180;
		state.slice74 = (state.slice132) & (~state.slice64);
		state.slice74 = state.slice64 ^ state.slice74;
		state.slice163 = (state.slice132) & (~state.slice64);
		state.slice163 = (state.slice163) & (~state.slice14);
		state.slice163 = state.slice74 ^ state.slice163;
		state.slice74 = state.slice132 & state.slice60;
		state.slice0 = state.slice132 & state.slice85;
		state.slice0 = state.slice64 ^ state.slice0;
		state.slice125 = (state.slice132) & (~state.slice60);
		state.slice125 = state.slice85 ^ state.slice125;
		state.slice187 = state.slice132 & state.slice8;
		state.slice131 = state.slice132 & state.slice64;
		state.slice131 = state.slice8 ^ state.slice131;
		state.slice131 = (state.slice131) & (~state.slice14);
		state.slice131 = state.slice180 ^ state.slice131;
		state.slice180 = state.slice49 ^ state.slice132;
		state.slice180 = state.slice180 ^ state.slice14;
		// slice126 still holds slice64 AND NOT slice49 from the slice49 derivations; here it is
		// XORed with slice132 and then cleared out of slice14.
		state.slice126 = state.slice126 ^ state.slice132;
		state.slice126 = (state.slice14) & (~state.slice126);
		state.slice126 = state.slice74 ^ state.slice126;
		// slice119 is rebuilt from its own current value, slice64 OR slice49, so this step must
		// run after every earlier read of that OR, including the slice92 and slice138 steps above.
		state.slice119 = (state.slice132) & (~state.slice119);
		state.slice119 = state.slice14 | state.slice119;
		state.slice119 = state.slice0 ^ state.slice119;
		// slice60 is consumed last: every other read of slice49 AND slice64 comes before this
		// rewrite, which leaves slice60 as (((slice132 AND slice60) XOR slice64) AND slice14) XOR
		// slice74.
		state.slice60 = state.slice132 & state.slice60;
		state.slice60 = state.slice64 ^ state.slice60;
		state.slice60 = state.slice14 & state.slice60;
		state.slice60 = state.slice74 ^ state.slice60;
		state.slice88 = state.slice88 ^ state.slice121;
		state.slice96 = state.slice88 ^ state.slice96;
		state.slice88 = state.slice121 | state.slice181;
		state.slice88 = state.slice18 ^ state.slice88;
		state.slice141 = state.slice88 ^ state.slice141;
		state.slice141 = (state.slice141) & (~state.slice83);
		state.slice88 = (state.slice182) & (~state.slice121);
		state.slice88 = state.slice184 ^ state.slice88;
		// slice88 is accumulated into slice164, and slice88 then captures the complement. slice164
		// keeps this new value through all its later mask uses in the slice54 and slice32 groups,
		// so slice88 stays the complement of the value read there.
		state.slice164 = state.slice88 ^ state.slice164;
		state.slice88 = ~state.slice164;
		state.slice18 = state.slice87 & state.slice121;
		state.slice18 = state.slice57 ^ state.slice18;
		// After slice18 is folded into slice34, the derived words come from slice34 and slice124
		// alone, and slice165 and slice177 reduce to the values of slice0 and slice18. Example:
		// slice34=1100, slice124=1010 gives slice18=0100, slice0=0010, slice8=1000, slice123=0110
		// and slice95=1110.
		state.slice34 = state.slice18 ^ state.slice34;
		state.slice18 = (state.slice34) & (~state.slice124);
		state.slice0 = (state.slice124) & (~state.slice34);
		state.slice8 = state.slice34 & state.slice124;
		state.slice165 = (state.slice124) & (~state.slice8);
		state.slice123 = state.slice34 ^ state.slice124;
		state.slice17 = state.slice123 & state.slice42;
		state.slice168 = ~state.slice34;
		state.slice95 = state.slice34 | state.slice124;
		state.slice177 = (state.slice95) & (~state.slice124);
		state.slice157 = state.slice121 | state.slice157;
		state.slice157 = state.slice114 ^ state.slice157;
		state.slice157 = state.slice157 & state.slice97;
		state.slice182 = (state.slice121) & (~state.slice182);
		state.slice182 = state.slice184 ^ state.slice182;
		// slice108 and slice93 both hold updated values now, and slice182 and slice184 take their
		// AND forms; slice184 is read again only in the slice140 group, after slice132 is final.
		state.slice108 = state.slice182 ^ state.slice108;
		state.slice182 = state.slice108 & state.slice122;
		state.slice184 = (state.slice108) & (~state.slice93);
		state.slice166 = state.slice121 | state.slice166;
		state.slice166 = state.slice162 ^ state.slice166;
		state.slice144 = state.slice166 ^ state.slice144;
		state.slice141 = state.slice144 ^ state.slice141;
		state.slice20 = state.slice141 ^ state.slice20;
		state.slice19 = state.slice19 & state.slice121;
		state.slice19 = state.slice181 ^ state.slice19;
		state.slice19 = state.slice97 & (~state.slice19);
		state.slice19 = state.slice183 ^ state.slice19;
		state.slice19 = (state.slice19) & (~state.slice83);
		state.slice19 = state.slice96 ^ state.slice19;
		// slice19 is accumulated into slice135 and reused at once as slice135 AND slice24, where
		// slice24 is the value accumulated from slice128, not the one rebuilt later in the slice2
		// group.
		state.slice135 = state.slice19 ^ state.slice135;
		state.slice19 = state.slice135 & state.slice24;
		state.slice162 = (state.slice162) & (~state.slice121);
		state.slice162 = state.slice70 ^ state.slice162;
		state.slice157 = state.slice162 ^ state.slice157;
		state.slice179 = state.slice157 ^ state.slice179;
		// The chain result is XORed into slice179 and then with slice46, which still holds the
		// value updated at the start of the method; slice46 is reassigned only a few steps later,
		// so this XOR must come first.
		state.slice179 = state.slice179 ^ state.slice46;
		state.slice157 = state.slice179 | state.slice44;
		state.slice162 = state.slice179 & state.slice44;
		// slice70 and slice87 take the complements of slice179 and slice149 as they are now; both
		// source words are rebuilt later, and neither complement follows them.
		state.slice70 = ~state.slice179;
		state.slice87 = state.slice121 | state.slice87;
		state.slice87 = state.slice57 ^ state.slice87;
		state.slice149 = state.slice87 ^ state.slice149;
		state.slice87 = ~state.slice149;
		state.slice173 = state.slice38 & state.slice173;
		state.slice173 = state.slice99 ^ state.slice173;
		state.slice173 = state.slice76 & state.slice173;
		// slice46 is overwritten for the first time since the start: slice38 AND NOT slice46, XOR
		// slice28, which at this point still holds slice46 AND slice164.
		state.slice46 = (state.slice38) & (~state.slice46);
		state.slice46 = state.slice28 ^ state.slice46;
		state.slice173 = state.slice46 ^ state.slice173;
		state.slice173 = state.slice30 | state.slice173;
		state.slice33 = state.slice46 ^ state.slice33;
		state.slice173 = state.slice33 ^ state.slice173;
		state.slice173 = state.slice54 & (~state.slice173);
		state.slice173 = state.slice58 ^ state.slice173;
		// slice173 is accumulated into slice9; slice89, slice115 and slice112 then combine with
		// the new slice9, and slice134 and slice63 gate the results.
		state.slice9 = state.slice173 ^ state.slice9;
		state.slice173 = state.slice9 | state.slice89;
		state.slice58 = state.slice115 | state.slice173;
		state.slice58 = state.slice9 ^ state.slice58;
		state.slice33 = state.slice173 & state.slice112;
		state.slice173 = (state.slice112) & (~state.slice173);
		state.slice173 = state.slice58 ^ state.slice173;
		// slice58 = slice89 AND NOT slice9 makes slice28 equal slice89 AND slice9; slice38 below
		// is slice9 AND NOT slice89, and slice28 is later reset to slice89 OR slice9 from it.
		// Example: slice9=1100, slice89=1010 gives slice58=0010, slice28=1000, slice38=0100 and
		// then slice28=1110.
		state.slice58 = state.slice89 & ~state.slice9;
		state.slice28 = (state.slice89) & (~state.slice58);
		state.slice133 = state.slice58 ^ state.slice133;
		state.slice133 = (state.slice133) & (~state.slice112);
		state.slice133 = state.slice158 ^ state.slice133;
		state.slice118 = state.slice58 ^ state.slice118;
		state.slice38 = state.slice9 & ~state.slice89;
		state.slice76 = (state.slice112) & (~state.slice38);
		state.slice76 = state.slice118 ^ state.slice76;
		// The short chain built in slice76 is accumulated into slice35 at once, after which
		// slice76 becomes slice9 XOR slice89 for the rest of the group.
		state.slice35 = state.slice76 ^ state.slice35;
		state.slice153 = state.slice38 ^ state.slice153;
		state.slice153 = (state.slice112) & (~state.slice153);
		state.slice153 = state.slice28 ^ state.slice153;
		state.slice153 = state.slice134 & (~state.slice153);
		state.slice28 = state.slice89 | state.slice38;
		state.slice76 = state.slice9 ^ state.slice89;
		state.slice118 = (state.slice76) & (~state.slice115);
		state.slice118 = state.slice76 ^ state.slice118;
		state.slice118 = state.slice118 & state.slice112;
		state.slice118 = state.slice158 ^ state.slice118;
		state.slice118 = state.slice134 & (~state.slice118);
		state.slice118 = state.slice173 ^ state.slice118;
		state.slice118 = state.slice63 | state.slice118;
		// slice109 receives slice76 by XOR and is then split: slice109 XOR (slice109 AND NOT
		// slice112) is slice109 AND slice112, the same value slice158 takes on the following step.
		state.slice109 = state.slice76 ^ state.slice109;
		state.slice173 = state.slice109 & ~state.slice112;
		state.slice173 = state.slice109 ^ state.slice173;
		state.slice158 = state.slice109 & state.slice112;
		state.slice109 = (state.slice112) & (~state.slice109);
		state.slice109 = state.slice58 ^ state.slice109;
		state.slice58 = state.slice115 | state.slice76;
		state.slice58 = state.slice38 ^ state.slice58;
		state.slice58 = (state.slice112) & (~state.slice58);
		state.slice38 = state.slice76 ^ state.slice115;
		state.slice33 = state.slice38 ^ state.slice33;
		state.slice153 = state.slice33 ^ state.slice153;
		state.slice118 = state.slice153 ^ state.slice118;
		// slice118 is accumulated into slice26 and reused immediately as slice135 AND NOT slice26.
		// From here slice26 combines with slice34, slice124, slice42, slice135 and slice105, and
		// the masks slice0, slice8, slice18, slice95, slice123, slice165 and slice177 from the
		// slice34 group are each read before being overwritten.
		state.slice26 = state.slice118 ^ state.slice26;
		state.slice118 = (state.slice135) & (~state.slice26);
		state.slice33 = state.slice26 & state.slice95;
		state.slice38 = state.slice26 & state.slice18;
		state.slice38 = state.slice177 ^ state.slice38;
		state.slice99 = state.slice26 & state.slice34;
		state.slice99 = state.slice123 ^ state.slice99;
		state.slice99 = state.slice99 & state.slice42;
		state.slice57 = state.slice26 ^ state.slice135;
		state.slice96 = state.slice26 & state.slice124;
		state.slice96 = state.slice34 ^ state.slice96;
		state.slice183 = (state.slice96) & (~state.slice42);
		state.slice181 = (state.slice26) & (~state.slice34);
		state.slice181 = state.slice18 ^ state.slice181;
		state.slice181 = (state.slice181) & (~state.slice42);
		state.slice177 = (state.slice26) & (~state.slice177);
		state.slice177 = state.slice0 ^ state.slice177;
		state.slice177 = (state.slice177) & (~state.slice42);
		state.slice18 = (state.slice26) & (~state.slice8);
		state.slice18 = state.slice95 ^ state.slice18;
		state.slice141 = state.slice26 & state.slice124;
		state.slice183 = state.slice141 ^ state.slice183;
		state.slice141 = (state.slice26) & (~state.slice165);
		state.slice141 = state.slice123 ^ state.slice141;
		state.slice144 = state.slice42 | state.slice141;
		state.slice166 = (state.slice26) & (~state.slice34);
		state.slice166 = state.slice124 ^ state.slice166;
		// slice114 reads slice166 before it is widened, so both words end this pair holding
		// slice42 OR slice166; each then goes into its own chain.
		state.slice114 = state.slice42 | state.slice166;
		state.slice166 = state.slice42 | state.slice166;
		state.slice0 = state.slice26 & state.slice0;
		state.slice0 = state.slice42 | state.slice0;
		// These are the combinations of slice26 with slice135 that the slice2 group reads later;
		// slice101 = (slice26 OR slice135) AND NOT slice135 equals slice139, slice26 AND NOT
		// slice135.
		state.slice175 = state.slice26 & state.slice135;
		state.slice71 = state.slice135 & ~state.slice175;
		state.slice104 = state.slice105 & state.slice175;
		state.slice127 = state.slice26 | state.slice135;
		state.slice101 = state.slice127 & ~state.slice135;
		state.slice139 = (state.slice26) & (~state.slice135);
		// slice147 and slice154 both hold slice105 AND slice139; slice105 is never assigned in
		// this method and only ever masks.
		state.slice147 = state.slice105 & state.slice139;
		state.slice154 = state.slice105 & state.slice139;
		state.slice156 = (state.slice26) & (~state.slice165);
		state.slice156 = state.slice95 ^ state.slice156;
		state.slice0 = state.slice156 ^ state.slice0;
		state.slice144 = state.slice156 ^ state.slice144;
		state.slice156 = (state.slice26) & (~state.slice95);
		state.slice156 = state.slice95 ^ state.slice156;
		state.slice156 = state.slice42 | state.slice156;
		state.slice156 = state.slice33 ^ state.slice156;
		state.slice33 = (state.slice26) & (~state.slice165);
		state.slice72 = state.slice42 | state.slice33;
		state.slice72 = state.slice141 ^ state.slice72;
		state.slice114 = state.slice33 ^ state.slice114;
		state.slice33 = (state.slice26) & (~state.slice123);
		state.slice141 = (state.slice33) & (~state.slice42);
		state.slice141 = state.slice18 ^ state.slice141;
		state.slice17 = state.slice33 ^ state.slice17;
		state.slice33 = (state.slice26) & (~state.slice124);
		state.slice33 = state.slice124 ^ state.slice33;
		state.slice33 = (state.slice33) & (~state.slice42);
		state.slice33 = state.slice96 ^ state.slice33;
		state.slice96 = (state.slice26) & (~state.slice34);
		state.slice96 = state.slice123 ^ state.slice96;
		state.slice166 = state.slice96 ^ state.slice166;
		// slice42 is overwritten here, after every read of it as a mask in this group; it becomes
		// slice96 AND NOT slice42, XOR slice38, which holds the value formed at the start of the
		// slice26 group.
		state.slice42 = (state.slice96) & (~state.slice42);
		state.slice42 = state.slice38 ^ state.slice42;
		state.slice177 = state.slice96 ^ state.slice177;
		state.slice95 = state.slice26 & state.slice95;
		state.slice95 = state.slice8 ^ state.slice95;
		state.slice146 = state.slice95 ^ state.slice146;
		// slice95 is reused as slice9 AND NOT slice115, and slice8 and slice173 are rebuilt from
		// slice9, slice89 and slice115 for the last part of the slice9 chains, which ends by
		// accumulating into slice30.
		state.slice95 = (state.slice9) & (~state.slice115);
		state.slice8 = state.slice95 & state.slice112;
		state.slice8 = state.slice134 & state.slice8;
		state.slice8 = state.slice173 ^ state.slice8;
		state.slice8 = state.slice63 | state.slice8;
		state.slice173 = state.slice9 & state.slice89;
		state.slice36 = state.slice173 ^ state.slice36;
		state.slice36 = state.slice36 & state.slice112;
		state.slice173 = state.slice9 & (~state.slice115);
		state.slice173 = state.slice76 ^ state.slice173;
		state.slice58 = state.slice173 ^ state.slice58;
		state.slice58 = state.slice134 & (~state.slice58);
		state.slice58 = state.slice109 ^ state.slice58;
		state.slice58 = state.slice63 & state.slice58;
		state.slice58 = state.slice153 ^ state.slice58;
		// slice30 was read as a mask with its incoming value throughout the first block; from here
		// every read sees the accumulated value. The next steps form its combinations with
		// slice44: slice58 is the XOR, slice153 and slice96 the AND, slice18 the OR, slice109
		// slice44 AND NOT slice30, slice76 slice30 AND NOT slice44, and slice173 the OR cleared
		// where slice179 is set.
		state.slice30 = state.slice58 ^ state.slice30;
		state.slice58 = state.slice44 ^ state.slice30;
		state.slice153 = state.slice44 & state.slice30;
		state.slice109 = (state.slice44) & (~state.slice30);
		state.slice173 = state.slice30 | state.slice109;
		state.slice173 = (state.slice173) & (~state.slice179);
		state.slice76 = (state.slice30) & (~state.slice44);
		state.slice96 = (state.slice30) & (~state.slice76);
		state.slice38 = state.slice96 & ~state.slice179;
		state.slice123 = state.slice179 | state.slice96;
		state.slice18 = state.slice44 | state.slice30;
		// slice111 is the complement of the final slice30, since slice30 is not assigned again in
		// this method.
		state.slice111 = ~state.slice30;
		state.slice69 = state.slice115 | state.slice9;
		state.slice69 = state.slice28 ^ state.slice69;
		state.slice28 = state.slice112 | state.slice69;
		state.slice28 = state.slice95 ^ state.slice28;
		state.slice28 = state.slice134 & state.slice28;
		state.slice28 = state.slice133 ^ state.slice28;
		state.slice8 = state.slice28 ^ state.slice8;
		// slice8 ends as the complement of slice40, which is not assigned again after this
		// accumulation and is read as a mask in the slice2 group.
		state.slice40 = state.slice8 ^ state.slice40;
		state.slice8 = ~state.slice40;
		state.slice36 = state.slice69 ^ state.slice36;
		state.slice36 = state.slice134 & state.slice36;
		state.slice158 = state.slice69 ^ state.slice158;
		state.slice36 = state.slice158 ^ state.slice36;
		state.slice36 = (state.slice36) & (~state.slice63);
		state.slice36 = state.slice35 ^ state.slice36;
		// After slice36 is accumulated into slice12, the following words are combinations of
		// slice12 and slice20: with slice12=1100 and slice20=1010, slice36=0010, slice158=0110,
		// slice69=0100, slice28=1110 (the plain OR), slice133=0011 and slice95=1000.
		state.slice12 = state.slice36 ^ state.slice12;
		state.slice36 = (state.slice20) & (~state.slice12);
		state.slice35 = state.slice36 & ~state.slice122;
		state.slice158 = state.slice12 ^ state.slice20;
		state.slice69 = (state.slice12) & (~state.slice20);
		state.slice28 = state.slice69 | state.slice20;
		state.slice133 = ~state.slice12;
		state.slice95 = state.slice20 & state.slice12;
		state.slice91 = state.slice46 ^ state.slice91;
		state.slice94 = state.slice91 ^ state.slice94;
		state.slice94 = state.slice54 & state.slice94;
		state.slice94 = state.slice73 ^ state.slice94;
		// slice94 is accumulated into slice61, which gates the chains over slice136, slice39,
		// slice171, slice100, slice186, slice155, slice1 and slice7, with slice15 and slice31 as
		// masks and slice23 as a final gate; slice61 keeps this value until the slice140 group
		// reuses it as scratch.
		state.slice61 = state.slice94 ^ state.slice61;
		state.slice94 = (state.slice61) & (~state.slice100);
		state.slice94 = state.slice136 ^ state.slice94;
		state.slice73 = (state.slice61) & (~state.slice39);
		state.slice73 = state.slice1 ^ state.slice73;
		state.slice73 = (state.slice73) & (~state.slice15);
		state.slice73 = state.slice81 ^ state.slice73;
		state.slice91 = (state.slice61) & (~state.slice39);
		state.slice91 = state.slice39 ^ state.slice91;
		state.slice91 = state.slice31 | state.slice91;
		state.slice46 = state.slice61 & state.slice136;
		state.slice46 = state.slice39 ^ state.slice46;
		state.slice98 = state.slice61 & state.slice171;
		state.slice98 = state.slice155 ^ state.slice98;
		state.slice113 = state.slice98 ^ state.slice113;
		state.slice98 = (state.slice61) & (~state.slice136);
		state.slice98 = state.slice1 ^ state.slice98;
		state.slice68 = state.slice61 & state.slice171;
		state.slice91 = state.slice68 ^ state.slice91;
		state.slice91 = state.slice23 & state.slice91;
		state.slice68 = (state.slice61) & (~state.slice186);
		state.slice68 = state.slice15 | state.slice68;
		state.slice68 = state.slice46 ^ state.slice68;
		state.slice46 = (state.slice61) & (~state.slice100);
		state.slice46 = state.slice155 ^ state.slice46;
		state.slice13 = state.slice61 & state.slice171;
		state.slice13 = state.slice100 ^ state.slice13;
		state.slice13 = state.slice31 | state.slice13;
		state.slice151 = (state.slice61) & (~state.slice151);
		state.slice151 = state.slice130 ^ state.slice151;
		// slice151 is accumulated into slice159; the words built from slice159, slice86, slice24
		// and slice44 in this group are read later by the slice32 group.
		state.slice159 = state.slice151 ^ state.slice159;
		state.slice151 = state.slice159 & state.slice86;
		state.slice151 = (state.slice151) & (~state.slice24);
		state.slice151 = state.slice86 ^ state.slice151;
		state.slice6 = state.slice151 ^ state.slice6;
		state.slice130 = (state.slice86) & (~state.slice159);
		state.slice130 = (state.slice130) & (~state.slice24);
		state.slice130 = state.slice86 ^ state.slice130;
		state.slice137 = (state.slice159) & (~state.slice86);
		state.slice116 = (state.slice137) & (~state.slice24);
		state.slice116 = state.slice137 ^ state.slice116;
		state.slice128 = state.slice116 ^ state.slice128;
		state.slice116 = state.slice24 | state.slice137;
		state.slice116 = state.slice86 ^ state.slice116;
		state.slice137 = state.slice24 | state.slice137;
		state.slice79 = state.slice159 | state.slice86;
		state.slice79 = state.slice79 ^ state.slice24;
		state.slice79 = state.slice79 & state.slice44;
		state.slice106 = (state.slice159) & (~state.slice24);
		state.slice106 = state.slice86 ^ state.slice106;
		state.slice152 = state.slice44 | state.slice106;
		state.slice152 = state.slice151 ^ state.slice152;
		state.slice151 = (state.slice106) & (~state.slice44);
		state.slice151 = state.slice86 ^ state.slice151;
		state.slice79 = state.slice106 ^ state.slice79;
		// slice106 is the complement of slice159 as it stands here; slice159 is rewritten again
		// later, and the complement is not updated with it.
		state.slice106 = ~state.slice159;
		state.slice80 = state.slice159 ^ state.slice86;
		state.slice185 = state.slice80 ^ state.slice185;
		state.slice59 = state.slice44 | state.slice185;
		state.slice59 = state.slice137 ^ state.slice59;
		state.slice185 = (state.slice185) & (~state.slice44);
		state.slice137 = state.slice24 | state.slice80;
		state.slice137 = state.slice159 ^ state.slice137;
		state.slice16 = state.slice44 | state.slice137;
		state.slice16 = state.slice86 ^ state.slice16;
		state.slice137 = state.slice44 | state.slice137;
		state.slice137 = state.slice116 ^ state.slice137;
		state.slice116 = state.slice24 | state.slice80;
		state.slice116 = state.slice86 ^ state.slice116;
		// (x AND NOT slice44) XOR x equals x AND slice44, so slice86 becomes slice116 AND slice44;
		// with x=1100 and slice44=1010 this is 0100 XOR 1100 = 1000. Every earlier read of slice86
		// in this group used its previous value.
		state.slice86 = (state.slice116) & (~state.slice44);
		state.slice86 = state.slice116 ^ state.slice86;
		state.slice116 = state.slice80 ^ state.slice24;
		state.slice3 = state.slice116 ^ state.slice3;
		state.slice116 = (state.slice80) & (~state.slice24);
		state.slice116 = state.slice159 ^ state.slice116;
		state.slice185 = state.slice116 ^ state.slice185;
		// slice80, formed before slice86 changed, is masked by slice44 and XORed with slice66,
		// which still holds slice86 XOR slice24 from the slice24 group.
		state.slice80 = state.slice80 & state.slice44;
		state.slice80 = state.slice66 ^ state.slice80;
		state.slice159 = (state.slice159) & (~state.slice44);
		state.slice159 = state.slice130 ^ state.slice159;
		state.slice148 = (state.slice61) & (~state.slice148);
		state.slice148 = state.slice172 ^ state.slice148;
		// slice148 is accumulated into slice2, which then combines with slice135, slice24,
		// slice127, slice105, slice10 and slice149 in the longest group of the method, with
		// slice40 and slice34 applied near the ends of the chains.
		state.slice2 = state.slice148 ^ state.slice2;
		state.slice148 = state.slice105 & state.slice2;
		state.slice148 = state.slice57 ^ state.slice148;
		state.slice172 = state.slice135 & state.slice2;
		state.slice101 = state.slice2 | state.slice101;
		state.slice101 = state.slice118 ^ state.slice101;
		state.slice130 = (state.slice2) & (~state.slice24);
		state.slice66 = state.slice130 ^ state.slice135;
		state.slice116 = state.slice135 & state.slice130;
		state.slice116 = state.slice130 ^ state.slice116;
		state.slice116 = state.slice116 & state.slice149;
		state.slice130 = state.slice127 & ~state.slice2;
		state.slice130 = state.slice139 ^ state.slice130;
		state.slice75 = state.slice2 | state.slice71;
		state.slice75 = state.slice10 & ~state.slice75;
		// slice175 still holds slice26 AND slice135 from the slice26 group; XOR with slice2 folds
		// in the new word before slice104 uses it.
		state.slice175 = state.slice175 ^ state.slice2;
		state.slice104 = state.slice175 ^ state.slice104;
		state.slice104 = state.slice10 & (~state.slice104);
		state.slice104 = state.slice148 ^ state.slice104;
		state.slice148 = state.slice2 | state.slice127;
		state.slice148 = state.slice127 ^ state.slice148;
		state.slice147 = state.slice148 ^ state.slice147;
		state.slice147 = state.slice10 & state.slice147;
		// slice175 = slice2 OR slice24 feeds slice169, slice116, slice120 and slice103 before
		// being narrowed to slice2 AND NOT slice24; for slice2=1100 and slice24=1010 that is 1110,
		// then 0100.
		state.slice175 = state.slice2 | state.slice24;
		state.slice169 = state.slice135 & ~state.slice175;
		state.slice169 = state.slice175 ^ state.slice169;
		state.slice169 = state.slice149 | state.slice169;
		state.slice116 = state.slice175 ^ state.slice116;
		state.slice120 = state.slice135 & state.slice175;
		state.slice103 = state.slice149 | state.slice175;
		state.slice25 = state.slice135 & state.slice175;
		state.slice25 = state.slice24 ^ state.slice25;
		state.slice169 = state.slice25 ^ state.slice169;
		state.slice169 = state.slice169 & ~state.slice40;
		state.slice175 = (state.slice175) & (~state.slice24);
		state.slice25 = state.slice118 & ~state.slice2;
		state.slice25 = state.slice57 ^ state.slice25;
		state.slice145 = (state.slice105) & (~state.slice25);
		state.slice77 = state.slice105 & state.slice25;
		state.slice107 = ~state.slice2;
		state.slice188 = state.slice2 | state.slice127;
		state.slice188 = state.slice71 ^ state.slice188;
		state.slice188 = state.slice105 & state.slice188;
		state.slice188 = state.slice101 ^ state.slice188;
		state.slice101 = state.slice2 | state.slice135;
		state.slice101 = state.slice127 ^ state.slice101;
		state.slice170 = (state.slice105) & (~state.slice101);
		state.slice62 = state.slice24 & ~state.slice2;
		// slice189 through slice194 are written before they are read in this method, so their
		// incoming values never affect the outcome; they hold intermediate masks such as slice192
		// = slice2 XOR slice24.
		state.slice189 = state.slice135 & state.slice62;
		state.slice189 = (state.slice189) & (~state.slice149);
		state.slice190 = state.slice149 | state.slice62;
		state.slice190 = state.slice66 ^ state.slice190;
		state.slice66 = state.slice135 & state.slice62;
		state.slice62 = state.slice62 & state.slice149;
		state.slice191 = (state.slice139) & (~state.slice2);
		state.slice191 = state.slice10 & ~state.slice191;
		state.slice192 = state.slice2 ^ state.slice24;
		state.slice193 = state.slice192 & ~state.slice149;
		state.slice194 = state.slice135 & (~state.slice192);
		state.slice194 = state.slice24 ^ state.slice194;
		state.slice62 = state.slice194 ^ state.slice62;
		state.slice62 = state.slice40 | state.slice62;
		state.slice62 = state.slice116 ^ state.slice62;
		state.slice66 = state.slice192 ^ state.slice66;
		state.slice193 = state.slice66 ^ state.slice193;
		state.slice193 = (state.slice193) & (~state.slice40);
		state.slice66 = state.slice127 & ~state.slice2;
		state.slice66 = state.slice57 ^ state.slice66;
		state.slice66 = state.slice105 & state.slice66;
		state.slice66 = state.slice25 ^ state.slice66;
		state.slice75 = state.slice66 ^ state.slice75;
		state.slice75 = state.slice34 | state.slice75;
		state.slice57 = (state.slice57) & (~state.slice2);
		state.slice77 = state.slice57 ^ state.slice77;
		state.slice71 = state.slice2 | state.slice71;
		state.slice71 = state.slice135 ^ state.slice71;
		state.slice66 = state.slice71 | state.slice105;
		state.slice66 = state.slice25 ^ state.slice66;
		state.slice191 = state.slice66 ^ state.slice191;
		state.slice75 = state.slice191 ^ state.slice75;
		// slice75 is accumulated into slice45 and is not read again in this method.
		state.slice45 = state.slice75 ^ state.slice45;
		state.slice145 = state.slice71 ^ state.slice145;
		state.slice127 = (state.slice127) & (~state.slice2);
		state.slice127 = state.slice135 ^ state.slice127;
		state.slice170 = state.slice127 ^ state.slice170;
		state.slice127 = (state.slice127) & (~state.slice105);
		state.slice127 = state.slice101 ^ state.slice127;
		state.slice147 = state.slice127 ^ state.slice147;
		state.slice147 = state.slice34 | state.slice147;
		// slice127 = slice2 AND slice24 drives slice101, slice120, slice19 and slice172 before it
		// is narrowed: slice24 AND NOT slice127 reduces to slice24 AND NOT slice2.
		state.slice127 = state.slice2 & state.slice24;
		state.slice101 = state.slice149 | state.slice127;
		state.slice101 = state.slice19 ^ state.slice101;
		state.slice101 = state.slice40 | state.slice101;
		state.slice120 = state.slice127 ^ state.slice120;
		state.slice19 = state.slice135 & state.slice127;
		state.slice71 = state.slice40 | state.slice19;
		state.slice101 = state.slice19 ^ state.slice101;
		state.slice19 = (state.slice135) & (~state.slice127);
		state.slice19 = state.slice2 ^ state.slice19;
		state.slice19 = (state.slice19) & (~state.slice149);
		state.slice19 = state.slice120 ^ state.slice19;
		state.slice120 = (state.slice135) & (~state.slice127);
		state.slice120 = state.slice149 | state.slice120;
		state.slice120 = state.slice192 ^ state.slice120;
		state.slice71 = state.slice120 ^ state.slice71;
		state.slice172 = state.slice127 ^ state.slice172;
		state.slice120 = (state.slice135) & (~state.slice127);
		state.slice120 = state.slice24 ^ state.slice120;
		state.slice189 = state.slice120 ^ state.slice189;
		state.slice189 = (state.slice189) & (~state.slice40);
		state.slice189 = state.slice190 ^ state.slice189;
		state.slice127 = (state.slice24) & (~state.slice127);
		state.slice127 = (state.slice135) & (~state.slice127);
		state.slice127 = state.slice175 ^ state.slice127;
		state.slice127 = state.slice149 & (~state.slice127);
		state.slice175 = state.slice135 & state.slice2;
		state.slice175 = state.slice2 ^ state.slice175;
		state.slice175 = (state.slice175) & (~state.slice149);
		state.slice175 = state.slice172 ^ state.slice175;
		// (slice135 AND NOT slice2) XOR slice135 equals slice135 AND slice2; with slice135=1100
		// and slice2=1010 this is 0100 XOR 1100 = 1000.
		state.slice172 = (state.slice135) & (~state.slice2);
		state.slice172 = state.slice135 ^ state.slice172;
		// slice24 is overwritten for the first time since it was accumulated; every earlier read
		// in the slice2 group used the accumulated value, and from here slice24 holds a chain
		// result that feeds slice147.
		state.slice24 = (state.slice172) & (~state.slice105);
		state.slice24 = state.slice148 ^ state.slice24;
		state.slice24 = state.slice10 & ~state.slice24;
		state.slice24 = state.slice188 ^ state.slice24;
		state.slice147 = state.slice24 ^ state.slice147;
		// The accumulated slice147 is XORed with slice39, which still holds its incoming value
		// here and is rewritten later in the slice61 chains.
		state.slice147 = state.slice147 ^ state.slice39;
		state.slice172 = state.slice105 & state.slice172;
		state.slice172 = state.slice130 ^ state.slice172;
		state.slice172 = state.slice10 & state.slice172;
		state.slice172 = state.slice170 ^ state.slice172;
		state.slice172 = (state.slice172) & (~state.slice34);
		state.slice172 = state.slice104 ^ state.slice172;
		// slice56 ends as NOT (old slice56 XOR slice172). The same accumulate-then-complement
		// pattern is used for slice55, slice51, slice7, slice161, slice157, slice129, slice83,
		// slice137 and slice101.
		state.slice56 = state.slice172 ^ state.slice56;
		state.slice56 = ~state.slice56;
		state.slice118 = (state.slice118) & (~state.slice2);
		state.slice118 = state.slice26 ^ state.slice118;
		state.slice154 = state.slice118 ^ state.slice154;
		state.slice154 = state.slice10 & (~state.slice154);
		state.slice154 = state.slice145 ^ state.slice154;
		state.slice145 = state.slice135 & state.slice2;
		state.slice145 = state.slice192 ^ state.slice145;
		state.slice127 = state.slice145 ^ state.slice127;
		state.slice169 = state.slice127 ^ state.slice169;
		state.slice103 = state.slice145 ^ state.slice103;
		state.slice103 = (state.slice103) & (~state.slice40);
		state.slice103 = state.slice175 ^ state.slice103;
		state.slice149 = state.slice145 & ~state.slice149;
		state.slice149 = state.slice194 ^ state.slice149;
		state.slice149 = state.slice40 | state.slice149;
		state.slice149 = state.slice19 ^ state.slice149;
		// slice2 is reused as scratch: the chain from slice139 through slice154 is accumulated
		// into slice134, and slice2 is then overwritten again with (slice98 AND NOT slice15) XOR
		// slice61 for the slice13 chain.
		state.slice2 = state.slice139 ^ state.slice2;
		state.slice2 = (state.slice105) & (~state.slice2);
		state.slice2 = state.slice57 ^ state.slice2;
		state.slice2 = state.slice10 & state.slice2;
		state.slice2 = state.slice77 ^ state.slice2;
		state.slice2 = state.slice34 | state.slice2;
		state.slice2 = state.slice154 ^ state.slice2;
		state.slice134 = state.slice2 ^ state.slice134;
		// slice136 becomes slice61 AND NOT slice136 and is next read in the slice171 chain near
		// the end, so no step in between may overwrite it.
		state.slice136 = (state.slice61) & (~state.slice136);
		state.slice81 = (state.slice61) & (~state.slice81);
		state.slice81 = state.slice7 ^ state.slice81;
		state.slice81 = state.slice31 | state.slice81;
		state.slice81 = state.slice98 ^ state.slice81;
		state.slice81 = state.slice23 & ~state.slice81;
		state.slice98 = (state.slice61) & (~state.slice7);
		state.slice2 = (state.slice98) & (~state.slice15);
		state.slice2 = state.slice61 ^ state.slice2;
		state.slice13 = state.slice2 ^ state.slice13;
		state.slice13 = state.slice23 & (~state.slice13);
		state.slice98 = state.slice15 | state.slice98;
		state.slice1 = state.slice61 & state.slice1;
		state.slice1 = state.slice39 ^ state.slice1;
		state.slice1 = state.slice1 & state.slice15;
		// slice39 is reassigned only after every read of its incoming value; its chain is
		// accumulated into slice50, and slice81 keeps the complement of that slice50 even though
		// slice50 is rewritten later.
		state.slice39 = (state.slice61) & (~state.slice155);
		state.slice39 = state.slice7 ^ state.slice39;
		state.slice39 = state.slice15 | state.slice39;
		state.slice39 = state.slice94 ^ state.slice39;
		state.slice39 = state.slice31 | state.slice39;
		state.slice39 = state.slice68 ^ state.slice39;
		state.slice81 = state.slice39 ^ state.slice81;
		state.slice50 = state.slice81 ^ state.slice50;
		state.slice81 = ~state.slice50;
		// slice155 absorbs slice61 by XOR, and the result is XORed into slice98, which here is
		// slice15 OR (slice61 AND NOT slice7) and is read again in the slice183 chain further
		// down.
		state.slice155 = state.slice155 ^ state.slice61;
		state.slice98 = state.slice155 ^ state.slice98;
		state.slice110 = (state.slice61) & (~state.slice110);
		state.slice110 = state.slice78 ^ state.slice110;
		// slice110 is accumulated into slice22, which then selects among the slice132-based words
		// (slice187, slice90, slice48, slice125, slice85, slice163, slice74, slice138), with the
		// final slice30 as a second mask.
		state.slice22 = state.slice110 ^ state.slice22;
		state.slice187 = (state.slice22) & (~state.slice187);
		state.slice187 = state.slice142 ^ state.slice187;
		state.slice90 = (state.slice22) & (~state.slice90);
		state.slice90 = state.slice92 ^ state.slice90;
		state.slice90 = state.slice30 & state.slice90;
		state.slice48 = state.slice22 & state.slice48;
		state.slice48 = state.slice126 ^ state.slice48;
		state.slice90 = state.slice48 ^ state.slice90;
		state.slice55 = state.slice90 ^ state.slice55;
		state.slice55 = ~state.slice55;
		state.slice125 = state.slice22 & state.slice125;
		state.slice125 = state.slice119 ^ state.slice125;
		state.slice85 = state.slice22 & state.slice85;
		state.slice85 = state.slice43 ^ state.slice85;
		state.slice85 = state.slice30 & (~state.slice85);
		state.slice85 = state.slice187 ^ state.slice85;
		state.slice29 = state.slice85 ^ state.slice29;
		state.slice163 = (state.slice22) & (~state.slice163);
		state.slice163 = state.slice180 ^ state.slice163;
		state.slice74 = (state.slice22) & (~state.slice74);
		state.slice74 = state.slice60 ^ state.slice74;
		state.slice74 = state.slice74 & state.slice30;
		state.slice74 = state.slice163 ^ state.slice74;
		// slice112 was read as a mask throughout the slice9 group with its earlier value, so this
		// accumulation must stay after that group.
		state.slice112 = state.slice74 ^ state.slice112;
		state.slice138 = state.slice22 & state.slice138;
		state.slice138 = state.slice131 ^ state.slice138;
		state.slice138 = state.slice30 & (~state.slice138);
		state.slice138 = state.slice125 ^ state.slice138;
		state.slice51 = state.slice138 ^ state.slice51;
		state.slice51 = ~state.slice51;
		state.slice102 = state.slice61 & state.slice102;
		state.slice102 = state.slice27 ^ state.slice102;
		// slice102 is accumulated into slice4, which gates the words built in the slice26 group;
		// slice50, just accumulated above, decides whether each result is ORed in or cleared.
		state.slice4 = state.slice102 ^ state.slice4;
		state.slice156 = (state.slice4) & (~state.slice156);
		state.slice156 = state.slice72 ^ state.slice156;
		state.slice17 = state.slice4 & state.slice17;
		state.slice17 = state.slice42 ^ state.slice17;
		state.slice17 = state.slice50 | state.slice17;
		state.slice114 = (state.slice4) & (~state.slice114);
		state.slice114 = state.slice146 ^ state.slice114;
		state.slice114 = (state.slice114) & (~state.slice50);
		state.slice144 = (state.slice4) & (~state.slice144);
		state.slice144 = state.slice177 ^ state.slice144;
		state.slice17 = state.slice144 ^ state.slice17;
		state.slice7 = state.slice17 ^ state.slice7;
		state.slice7 = ~state.slice7;
		state.slice99 = (state.slice4) & (~state.slice99);
		state.slice99 = state.slice33 ^ state.slice99;
		state.slice141 = state.slice4 & state.slice141;
		state.slice141 = state.slice165 ^ state.slice141;
		state.slice141 = state.slice50 | state.slice141;
		state.slice141 = state.slice156 ^ state.slice141;
		state.slice161 = state.slice141 ^ state.slice161;
		state.slice161 = ~state.slice161;
		state.slice181 = (state.slice4) & (~state.slice181);
		state.slice181 = state.slice0 ^ state.slice181;
		state.slice114 = state.slice181 ^ state.slice114;
		state.slice47 = state.slice114 ^ state.slice47;
		state.slice183 = state.slice4 & state.slice183;
		state.slice183 = state.slice166 ^ state.slice183;
		state.slice183 = state.slice50 | state.slice183;
		state.slice183 = state.slice99 ^ state.slice183;
		state.slice21 = state.slice183 ^ state.slice21;
		// (slice61 AND NOT slice100) XOR slice100 equals slice61 OR slice100; slice183 holds that
		// value for slice176 and slice1 now and for its own later chain toward slice13.
		state.slice183 = (state.slice61) & (~state.slice100);
		state.slice183 = state.slice100 ^ state.slice183;
		state.slice176 = state.slice183 ^ state.slice176;
		state.slice176 = (state.slice176) & (~state.slice31);
		state.slice176 = state.slice73 ^ state.slice176;
		state.slice176 = state.slice23 & ~state.slice176;
		state.slice1 = state.slice183 ^ state.slice1;
		state.slice1 = state.slice31 | state.slice1;
		state.slice1 = state.slice113 ^ state.slice1;
		state.slice176 = state.slice1 ^ state.slice176;
		// slice176 is accumulated into slice54, whose incoming value was read as a mask early on;
		// slice54 then combines with slice44, slice30, slice18, slice58, slice76, slice109 and
		// slice153, with slice179 and slice164 as masks and slice49 as the last gate.
		state.slice54 = state.slice176 ^ state.slice54;
		state.slice176 = state.slice44 ^ state.slice54;
		state.slice1 = state.slice54 | state.slice18;
		state.slice1 = state.slice58 ^ state.slice1;
		state.slice1 = state.slice179 | state.slice1;
		state.slice113 = state.slice54 | state.slice30;
		state.slice113 = state.slice58 ^ state.slice113;
		state.slice38 = state.slice113 ^ state.slice38;
		state.slice113 = (state.slice76) & (~state.slice54);
		state.slice173 = state.slice113 ^ state.slice173;
		state.slice173 = state.slice164 | state.slice173;
		state.slice73 = state.slice54 | state.slice76;
		state.slice73 = state.slice30 ^ state.slice73;
		state.slice100 = (state.slice58) & (~state.slice54);
		state.slice18 = state.slice54 | state.slice18;
		state.slice18 = state.slice44 ^ state.slice18;
		state.slice99 = state.slice179 | state.slice18;
		state.slice157 = state.slice18 ^ state.slice157;
		state.slice157 = state.slice164 | state.slice157;
		state.slice50 = (state.slice153) & (~state.slice54);
		state.slice50 = (state.slice50) & (~state.slice179);
		state.slice50 = state.slice164 | state.slice50;
		state.slice166 = state.slice54 | state.slice30;
		state.slice166 = state.slice96 ^ state.slice166;
		state.slice96 = state.slice76 & ~state.slice54;
		state.slice96 = state.slice76 ^ state.slice96;
		state.slice96 = state.slice179 | state.slice96;
		state.slice114 = (state.slice30) & (~state.slice54);
		state.slice96 = state.slice114 ^ state.slice96;
		state.slice114 = state.slice54 | state.slice30;
		state.slice114 = state.slice30 ^ state.slice114;
		state.slice114 = (state.slice114) & (~state.slice179);
		state.slice114 = state.slice100 ^ state.slice114;
		state.slice100 = (state.slice109) & (~state.slice54);
		state.slice100 = state.slice109 ^ state.slice100;
		state.slice181 = state.slice179 | state.slice100;
		state.slice181 = state.slice176 ^ state.slice181;
		state.slice176 = (state.slice44) & (~state.slice54);
		state.slice176 = state.slice30 ^ state.slice176;
		state.slice1 = state.slice176 ^ state.slice1;
		state.slice50 = state.slice1 ^ state.slice50;
		state.slice176 = state.slice179 & state.slice176;
		state.slice176 = state.slice113 ^ state.slice176;
		state.slice157 = state.slice176 ^ state.slice157;
		state.slice157 = (state.slice157) & (~state.slice49);
		// slice44 is read here for the last time with its incoming value and then reused; its
		// final assignment makes it the complement of slice54, which is not assigned again.
		state.slice44 = state.slice54 | state.slice44;
		state.slice44 = state.slice76 ^ state.slice44;
		state.slice99 = state.slice44 ^ state.slice99;
		state.slice44 = state.slice54 | state.slice76;
		state.slice44 = (state.slice44) & (~state.slice179);
		state.slice44 = state.slice18 ^ state.slice44;
		state.slice44 = state.slice164 | state.slice44;
		state.slice44 = state.slice114 ^ state.slice44;
		state.slice157 = state.slice44 ^ state.slice157;
		// slice61 here is still the value accumulated at the start of the slice61 group, so
		// slice157 ends as NOT (chain XOR that slice61).
		state.slice157 = state.slice157 ^ state.slice61;
		state.slice157 = ~state.slice157;
		state.slice44 = ~state.slice54;
		state.slice114 = (state.slice76) & (~state.slice54);
		state.slice114 = state.slice153 ^ state.slice114;
		state.slice153 = state.slice179 | state.slice114;
		state.slice153 = state.slice100 ^ state.slice153;
		state.slice153 = (state.slice153) & (~state.slice164);
		state.slice153 = state.slice38 ^ state.slice153;
		state.slice114 = (state.slice114) & (~state.slice179);
		state.slice114 = state.slice166 ^ state.slice114;
		state.slice114 = (state.slice114) & (~state.slice164);
		state.slice114 = state.slice181 ^ state.slice114;
		state.slice181 = (state.slice109) & (~state.slice54);
		state.slice181 = state.slice58 ^ state.slice181;
		state.slice162 = state.slice181 ^ state.slice162;
		state.slice162 = state.slice164 | state.slice162;
		state.slice162 = state.slice96 ^ state.slice162;
		state.slice162 = state.slice49 | state.slice162;
		state.slice162 = state.slice153 ^ state.slice162;
		// slice9 and slice121 are each accumulated into a second time; their reads earlier in the
		// method saw the earlier values, so these updates must remain after those groups.
		state.slice9 = state.slice162 ^ state.slice9;
		state.slice179 = (state.slice181) & (~state.slice179);
		state.slice179 = state.slice73 ^ state.slice179;
		state.slice173 = state.slice179 ^ state.slice173;
		state.slice173 = (state.slice173) & (~state.slice49);
		state.slice173 = state.slice114 ^ state.slice173;
		state.slice121 = state.slice173 ^ state.slice121;
		state.slice76 = state.slice54 | state.slice76;
		state.slice76 = state.slice109 ^ state.slice76;
		state.slice123 = state.slice76 ^ state.slice123;
		state.slice123 = (state.slice123) & (~state.slice164);
		state.slice123 = state.slice99 ^ state.slice123;
		state.slice123 = state.slice49 | state.slice123;
		state.slice123 = state.slice50 ^ state.slice123;
		state.slice129 = state.slice123 ^ state.slice129;
		state.slice129 = ~state.slice129;
		state.slice183 = state.slice15 | state.slice183;
		state.slice183 = (state.slice183) & (~state.slice31);
		state.slice183 = state.slice98 ^ state.slice183;
		state.slice13 = state.slice183 ^ state.slice13;
		// slice13 is accumulated into slice32, which gates the words from the slice159 and slice2
		// groups; the results are accumulated into slice37, slice89, slice83, slice137, slice41,
		// slice67, slice84 and slice101.
		state.slice32 = state.slice13 ^ state.slice32;
		state.slice193 = state.slice32 | state.slice193;
		state.slice193 = state.slice149 ^ state.slice193;
		state.slice37 = state.slice193 ^ state.slice37;
		state.slice137 = (state.slice32) & (~state.slice137);
		state.slice137 = state.slice6 ^ state.slice137;
		state.slice137 = (state.slice164) & (~state.slice137);
		state.slice152 = state.slice32 & state.slice152;
		state.slice152 = state.slice79 ^ state.slice152;
		state.slice152 = (state.slice152) & (~state.slice164);
		state.slice159 = state.slice32 & state.slice159;
		state.slice159 = state.slice164 | state.slice159;
		state.slice103 = state.slice103 | state.slice32;
		state.slice103 = state.slice169 ^ state.slice103;
		state.slice89 = state.slice103 ^ state.slice89;
		state.slice86 = (state.slice32) & (~state.slice86);
		state.slice86 = state.slice3 ^ state.slice86;
		state.slice152 = state.slice86 ^ state.slice152;
		state.slice83 = state.slice152 ^ state.slice83;
		state.slice83 = ~state.slice83;
		state.slice137 = state.slice86 ^ state.slice137;
		state.slice137 = state.slice137 ^ state.slice31;
		state.slice137 = ~state.slice137;
		state.slice59 = state.slice32 & state.slice59;
		state.slice59 = state.slice185 ^ state.slice59;
		state.slice159 = state.slice59 ^ state.slice159;
		state.slice41 = state.slice159 ^ state.slice41;
		state.slice62 = state.slice62 & ~state.slice32;
		state.slice62 = state.slice189 ^ state.slice62;
		state.slice67 = state.slice62 ^ state.slice67;
		state.slice16 = (state.slice32) & (~state.slice16);
		state.slice16 = state.slice128 ^ state.slice16;
		// slice164 is read here for the last time with the value from the slice88 step and then
		// reused: slice16 AND NOT slice164, XOR slice151, accumulated into slice84.
		state.slice164 = state.slice16 & ~state.slice164;
		state.slice151 = (state.slice32) & (~state.slice151);
		state.slice151 = state.slice80 ^ state.slice151;
		state.slice164 = state.slice151 ^ state.slice164;
		state.slice84 = state.slice164 ^ state.slice84;
		state.slice101 = (state.slice101) & (~state.slice32);
		state.slice101 = state.slice71 ^ state.slice101;
		state.slice101 = state.slice101 ^ state.slice15;
		state.slice101 = ~state.slice101;
		// slice186 still holds its incoming value here; it is first assigned on the next step,
		// from the new slice171.
		state.slice171 = state.slice61 & state.slice171;
		state.slice171 = state.slice186 ^ state.slice171;
		state.slice186 = (state.slice171) & (~state.slice15);
		state.slice186 = state.slice136 ^ state.slice186;
		// slice31 is overwritten only after its last use as a mask in the slice61 chains and then
		// joins slice91 on the way into slice140.
		state.slice31 = (state.slice186) & (~state.slice31);
		state.slice171 = state.slice15 | state.slice171;
		state.slice171 = state.slice46 ^ state.slice171;
		state.slice31 = state.slice171 ^ state.slice31;
		state.slice91 = state.slice31 ^ state.slice91;
		// slice91 is accumulated into slice140, and the remaining steps combine slice140 with
		// slice93, slice108, slice122, slice20, slice12, slice158 and slice28 from earlier groups,
		// gated by slice4, slice132 and slice64.
		state.slice140 = state.slice91 ^ state.slice140;
		state.slice91 = (state.slice108) & (~state.slice140);
		state.slice95 = (state.slice95) & (~state.slice140);
		state.slice95 = state.slice20 ^ state.slice95;
		state.slice95 = state.slice95 & state.slice122;
		state.slice31 = state.slice93 & state.slice140;
		state.slice171 = state.slice31 & ~state.slice122;
		state.slice171 = state.slice108 & state.slice171;
		state.slice171 = state.slice132 & (~state.slice171);
		state.slice46 = (state.slice28) & (~state.slice140);
		state.slice46 = state.slice20 ^ state.slice46;
		// slice186 reads slice15 = slice122 OR slice140 before slice15 is widened with slice108,
		// so slice186 is that OR with slice108's bits cleared.
		state.slice15 = state.slice122 | state.slice140;
		state.slice186 = state.slice15 & (~state.slice108);
		state.slice15 = state.slice15 | state.slice108;
		state.slice136 = (state.slice20) & (~state.slice140);
		state.slice136 = state.slice69 ^ state.slice136;
		state.slice136 = (state.slice122) & (~state.slice136);
		state.slice61 = state.slice12 & ~state.slice140;
		state.slice61 = state.slice20 ^ state.slice61;
		state.slice61 = state.slice122 | state.slice61;
		state.slice61 = state.slice158 ^ state.slice61;
		state.slice61 = (state.slice4) & (~state.slice61);
		state.slice71 = state.slice140 | state.slice20;
		state.slice71 = state.slice158 ^ state.slice71;
		state.slice164 = (state.slice71) & (~state.slice122);
		state.slice164 = state.slice46 ^ state.slice164;
		state.slice95 = state.slice71 ^ state.slice95;
		state.slice61 = state.slice95 ^ state.slice61;
		// slice95 is reused as slice93 AND NOT slice140; after it is copied into the slice71 and
		// slice46 expressions, slice122 and slice108 are folded into it by XOR.
		state.slice95 = (state.slice93) & (~state.slice140);
		state.slice71 = (state.slice95) & (~state.slice122);
		state.slice71 = state.slice31 ^ state.slice71;
		state.slice91 = state.slice71 ^ state.slice91;
		state.slice71 = state.slice108 & state.slice95;
		state.slice46 = state.slice95 & ~state.slice122;
		// slice184 still holds slice108 AND NOT slice93 from the slice108 group; the XOR with
		// slice46, the slice132 mask, the XOR with slice186 and the clearing by slice64 give its
		// final value.
		state.slice184 = state.slice46 ^ state.slice184;
		state.slice184 = state.slice132 & state.slice184;
		state.slice184 = state.slice186 ^ state.slice184;
		state.slice184 = (state.slice184) & (~state.slice64);
		state.slice95 = state.slice95 ^ state.slice122;
		state.slice95 = state.slice95 ^ state.slice108;
		state.slice186 = state.slice140 | state.slice158;
		state.slice186 = state.slice20 ^ state.slice186;
		state.slice46 = state.slice140 | state.slice20;
		state.slice46 = state.slice36 ^ state.slice46;
		state.slice46 = (state.slice46) & (~state.slice122);
		state.slice151 = state.slice140 | state.slice12;
		state.slice151 = state.slice20 ^ state.slice151;
		state.slice151 = (state.slice122) & (~state.slice151);
		state.slice151 = state.slice158 ^ state.slice151;
		state.slice151 = state.slice4 & state.slice151;
		state.slice80 = (state.slice140) & (~state.slice122);
		state.slice80 = state.slice31 ^ state.slice80;
		// slice36 still holds slice20 AND NOT slice12 from the slice12 group; it is cleared where
		// slice140 is set, widened by slice122 and XORed with slice186 before joining slice151.
		state.slice36 = (state.slice36) & (~state.slice140);
		state.slice36 = state.slice122 | state.slice36;
		state.slice36 = state.slice186 ^ state.slice36;
		state.slice151 = state.slice36 ^ state.slice151;
		state.slice158 = state.slice140 | state.slice158;
		state.slice158 = state.slice12 ^ state.slice158;
		state.slice46 = state.slice158 ^ state.slice46;
		state.slice46 = state.slice4 & state.slice46;
		state.slice46 = state.slice164 ^ state.slice46;
		// slice164 and the new slice46 are both built from the same slice46 and slice61, so
		// slice164 must be formed first: (slice46 AND slice124) XOR slice61 goes into slice11, and
		// (slice46 OR slice124) XOR slice61 goes into slice97.
		state.slice164 = state.slice46 & state.slice124;
		state.slice164 = state.slice61 ^ state.slice164;
		state.slice11 = state.slice164 ^ state.slice11;
		state.slice46 = state.slice124 | state.slice46;
		state.slice46 = state.slice61 ^ state.slice46;
		state.slice97 = state.slice46 ^ state.slice97;
		// These are the last statements, so their results are what the state holds on return:
		// slice136 becomes slice4 AND NOT (slice158 XOR slice136), slice158 becomes slice122 OR
		// slice140, the value slice15 briefly held before it was widened, and slice46 becomes the
		// complement of slice140.
		state.slice136 = state.slice158 ^ state.slice136;
		state.slice136 = (state.slice4) & (~state.slice136);
		state.slice158 = state.slice122 | state.slice140;
		state.slice46 = ~state.slice140;

	}
}
