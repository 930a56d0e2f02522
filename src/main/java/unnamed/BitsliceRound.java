/*
 * Applies a fixed network of bitwise AND, OR, XOR and NOT steps to many fields of a shared
 * CipherState, updating them in place. There are no loops, branches, shifts or arithmetic, so each
 * bit position of a field is an independent lane computed only from the same bit position of the
 * other fields. BitsliceRound keeps the state it was given, and each apply call runs the
 * whole network once, top to bottom. Most fields act first as inputs, then as scratch, then take
 * new values, so every result depends on the exact order of the assignments and on what the
 * previous call left behind. Some fields, for example j, D, E and X, are folded in by XOR partway
 * through, and the steps after that read their updated values within the same call.
 */
package unnamed;

// One bitsliced round applied in place to the shared CipherState; the two block arguments are not read.
final class BitsliceRound implements BlockProcessor {
    /**
     * The one object every call reads and writes. It is final, so all calls on this instance work
     * on the same fields. Nothing checks it for null, so a null state only fails with a
     * NullPointerException at the first field access inside apply.
     */
    final CipherState state;

    /**
     * Stores the reference and nothing else. The round therefore starts from whatever values the
     * caller's CipherState already holds, and two rounds built on one state change each other's
     * inputs.
     */
    BitsliceRound(CipherState state)
    {
        this.state=state;
    }

    /**
     * Every assignment below runs exactly once per call. Because only bitwise operators occur, a
     * single lane can be traced with 0/1 values and the others ignored. The fields used as scratch
     * persist in the state, so each call starts from what the last call left.
     */
    @Override
    public void apply(byte[] PT, byte[] CT)
    {
        // ap becomes (((ap & ~I) ^ bJ) | bb) ^ ar. For a lane with ap=1, I=0, bJ=1, bb=0, ar=1:
        // 1&1=1, 1^1=0, 0|0=0, 0^1=1. The old bJ and ar must be read here, before both are rebuilt
        // further down.
        state.ap &= ~state.I;
        state.ap ^= state.bJ;
        state.ap |= state.bb;
        state.ap ^= state.ar;
        // After these two XORs, T flips in exactly the lanes where the old am differs from the new
        // ap, because am now holds that difference.
        state.am ^= state.ap;
        state.T ^= state.am;
        // bk is rebuilt from its own old value as (((bk | c) ^ aQ) | I) ^ bW. It has to happen
        // before aQ and bW are overwritten a few steps below, and before bk itself is reused for
        // ac & aA.
        state.bk |= state.c;
        state.bk ^= state.aQ;
        state.bk |= state.I;
        state.bk ^= state.bW;
        // aS = ((aS ^ bk) & k) ^ bL. In lanes where k is 0 the AND clears the mix, so aS equals bL
        // there. R then flips wherever this aS is 1.
        state.aS ^= state.bk;
        state.aS &= state.k;
        state.aS ^= state.bL;
        state.R ^= state.aS;
        // E takes aA only after aA has absorbed bm. aA is then reused at once as E & a, so folding
        // into E must come first or E would receive the masked value.
        state.aA ^= state.bm;
        state.E ^= state.aA;
        state.aA = state.E & state.a;

        // All of these are keyed on aA = E & a. bL is first ak & aA and is then turned into ac &
        // ~(ak & aA). For example, ak=1, aA=1, ac=1 gives bL = 1 & ~1 = 0.
        state.bm = state.ak & ~state.aA;
        state.aS = state.ak & state.aA;
        state.bL = state.ak & state.aA;
        state.bL = state.ac & ~state.bL;
        state.bk = state.ac & state.aA;

        // a & ~aA reduces to a & ~E, because aA is E & a. The value ak & ~bW is copied into aQ, am
        // and ap before bW itself is overwritten with it last, so all three copies see the same
        // bW.
        state.bW = state.a & ~state.aA;
        state.aQ = state.ak & ~state.bW;
        state.am = state.ak & ~state.bW;
        // am and ap start from the same ak & ~bW and then diverge. am takes E by XOR, while ap
        // becomes ((ak & ~bW) ^ aA) | ac.
        state.am ^= state.E;
        state.ap = state.ak & ~state.bW;
        state.ap ^= state.aA;
        state.ap |= state.ac;
        state.bW = state.ak & ~state.bW;

        // bJ reads the ar built just before it. Only afterwards is ar replaced with ((ce & ~E) ^
        // ah) & M, so reordering these steps would change bJ.
        state.ar = state.E | state.ce;
        state.ar ^= state.ch;
        state.ar ^= state.M;
        state.bJ = state.be & ~state.E;
        state.bJ &= state.M;
        state.bJ ^= state.ch;
        // Where g is 1 this AND clears bJ, so after the next XOR bJ equals ar in that lane.
        state.bJ &= ~state.g;
        state.bJ ^= state.ar;
        state.ar = state.ce & ~state.E;
        state.ar ^= state.ah;
        state.ar &= state.M;

        // aT = E | a. From it, aJ reduces to ac & ~(ak | aT), because ak & ~aT and aT never
        // overlap, so their XOR is their OR.
        state.aT = state.E | state.a;
        state.aJ = state.ak & ~state.aT;
        state.aJ ^= state.aT;
        state.aJ = state.ac & ~state.aJ;
        // bh = E ^ (ak & aT) is folded into bk before bh is narrowed to bh & ac. The OR with M
        // then forces bk to 1 in every lane where M is 1.
        state.bh = state.ak & state.aT;
        state.bh = state.E ^ state.bh;
        state.bk ^= state.bh;
        state.bk |= state.M;
        state.bh &= state.ac;

        // cg captures aT | ac, and bm takes aT by XOR while aT still holds E | a. Only then is aT
        // reused as bm ^ ac, which keeps a copy of this bm after bm is overwritten below.
        state.cg = state.aT | state.ac;
        state.bm ^= state.aT;
        state.aT = state.bm ^ state.ac;

        // s = E & ~a is used here unnarrowed by bW, bA and aS. Only later is it reduced to s & ak.
        state.s = state.E & ~state.a;
        state.bW ^= state.s;
        state.bW &= ~ state.ac;
        state.bW ^= state.bX;
        // bA serves first as s ^ ak to finish bh, then is rebuilt as ((s & ~ac) ^ bm) | M. The bm
        // read here is the value after bm ^= aT, not the earlier ak & ~aA.
        state.bA = state.s ^ state.ak;
        state.bh ^= state.bA;

        state.bA = state.s & ~state.ac;
        state.bA ^= state.bm;
        state.bA |= state.M;

        // bm is rebuilt from ak & s, aA, ac, aS and M and finally XORed with aT. This is how the
        // bm value saved in aT above re-enters, since bm itself has already been overwritten.
        state.aS ^= state.s;
        state.bm = state.ak & state.s;
        state.bm ^= state.aA;
        state.bm = state.ac & ~state.bm;
        state.bm ^= state.aS;
        state.bm &= ~state.M;
        state.bm ^= state.aT;

        // After this, s holds E & ~a & ak. It is then replaced by (E ^ a) ^ (E & ~a & ak), with aT
        // reset to E ^ a first.
        state.s &= state.ak;

        state.aT = state.E ^ state.a;
        state.s = state.aT ^ state.s;
        // ap takes s by XOR and is cleared wherever M is 1. It is mixed once more with aQ and then
        // read by the bk update further down.
        state.ap ^= state.s;
        state.ap &= ~state.M;

        // aS and aV split ak by the mask aT = E ^ a: aS uses ak & aT and aV uses ak & ~aT, and
        // each is then XORed with aA = E & a.
        state.aS = state.ak & state.aT;
        state.aS ^= state.aA;
        state.aV = state.ak & ~state.aT;
        state.aV ^= state.aA;

        // aA is rebuilt from scratch. ai ^ (ai & ~E) is ai & E; this is masked by M, mixed with E,
        // masked by ~g, mixed with E again, and finally gates o. In a lane with g=1 the middle
        // value becomes E, so the result is o & ~E.
        state.aA = state.ai & ~state.E;
        state.aA = state.ai ^ state.aA;
        state.aA &= state.M;
        state.aA = state.E ^ state.aA;
        state.aA &= ~state.g;
        state.aA = state.E ^ state.aA;
        state.aA = state.o & ~state.aA;

        // bR = a & ~E and bO = ak & bR. bO is used as the mask ac & ~bO before being overwritten
        // with aV ^ (ac & bO), so the masked use must come first.
        state.bR = state.a & ~state.E;
        state.bO = state.ak & state.bR;

        // ao = (((ac & ~bO) ^ am) | M) ^ bh. In lanes where M is 1 the OR makes the inner value 1,
        // so ao ends up as ~bh there.
        state.ao = state.ac & ~state.bO;
        state.ao ^= state.am;
        state.ao |= state.M;
        state.ao ^= state.bh;

        state.bO = state.ac & state.bO;
        state.bO = state.aV ^ state.bO;

        // ak & bR is recomputed rather than stored, because aV is overwritten between the uses.
        // The second form, bR ^ (ak & bR), reduces to bR & ~ak.
        state.aV = state.ak & state.bR;
        state.aV = state.aT ^ state.aV;

        state.bL = state.aV ^ state.bL;
        state.bL |= state.M;

        state.aV = state.ak & state.bR;
        state.aV = state.bR ^ state.aV;
        state.aV = state.ac & state.aV;
        state.aV = state.s ^ state.aV;
        state.bA = state.aV ^ state.bA;

        // bA is gated by U, mixed with ao and folded into br. The new br then sets cf where it is
        // 1, clears ay where it is 1, and forms a fresh bA = cb | br.
        state.bA &= state.U;
        state.bA = state.ao ^ state.bA;
        state.br = state.bA ^ state.br;

        state.cf |= state.br;
        state.ay &= ~state.br;
        state.bA = state.cb | state.br;

        // ao is recomputed as bm ^ (U & ~(bO ^ ((bX ^ (ac & bR)) & ~M))) and folded into j. Every
        // j-dependent value below reads the updated j.
        state.ao = state.ac & state.bR;
        state.ao = state.bX ^ state.ao;
        state.ao &= ~ state.M;
        state.ao = state.bO ^ state.ao;
        state.ao = state.U & ~state.ao;
        state.ao = state.bm ^ state.ao;

        state.j ^= state.ao;

        // j & bE and the later j & ~bE never overlap, and together they cover exactly the lanes of
        // j. bm and bO both take j & bE & ~bl, and bH absorbs j & bE before ao is reused.
        state.ao = state.j & state.bE;

        state.bm = state.ao & ~state.bl;

        state.bO = state.ao & ~state.bl;
        state.bH ^= state.ao;

        state.ao = state.j & ~state.bE;

        // ao ^ (ao & ~bl) reduces to ao & bl, so bX here is j & ~bE & bl.
        state.bX = state.ao & ~state.bl;
        state.bX = state.ao ^ state.bX;

        // aV = ao ^ bl is split by aL into s = aL & ~aV and aT = bH ^ (aL & aV). For a lane with
        // ao=1, bl=0: aV=1, so s=0 and aT = bH ^ aL.
        state.aV = state.ao ^ state.bl;
        state.s = state.aL & ~state.aV;

        state.aT = state.aL & state.aV;
        state.aT = state.bH ^ state.aT;

        state.ao &= state.aL;
        state.ao = state.bX ^ state.ao;

        // bX is reset to bE ^ j only after the old bX has been consumed in ao. bV absorbs it and
        // is then split by aL into bh (aL & bV) and am ((aL & ~bV) ^ j).
        state.bX = state.bE ^ state.j;

        state.bH = state.bX & ~state.aL;

        state.bV = state.bX ^ state.bV;
        state.bh = state.aL & state.bV;

        state.am = state.aL & ~state.bV;
        state.am ^= state.j;

        // bu = aw & ~j reduces to bE & ~j, because aw = bE | j. bN becomes aV ^ (aL | bu).
        state.aw = state.bE | state.j;

        state.bu = state.aw & ~state.j;

        state.bN = state.aL | state.bu;
        state.bN = state.aV ^ state.bN;

        // ci absorbs bu and is then read twice. bu becomes j ^ (ci & aL) before ci is narrowed to
        // ci & aL, so bu sees the wider ci. ci ends as (aw ^ bm) ^ (ci & aL).
        state.ci ^= state.bu;
        state.bu = state.ci & state.aL;
        state.bu = state.j ^ state.bu;
        state.ci &= state.aL;
        state.bm = state.aw ^ state.bm;
        state.ci = state.bm ^ state.ci;

        // aI keeps only the lanes of aw ^ aI where aL is 0. bm is rebuilt as bV ^ ((bE ^ (j &
        // ~bl)) & ~aL).
        state.aI = state.aw ^ state.aI;
        state.aI &= ~state.aL;
        state.bm = state.j & ~state.bl;
        state.bm = state.bE ^ state.bm;
        state.bm &= ~state.aL;
        state.bm = state.bV ^ state.bm;

        // bV = bE & ~j covers the same lanes bu held above. It updates bO twice and s once, and a
        // narrowed form bV & ~bl, XORed with j, is folded into cc.
        state.bV = state.bE & ~state.j;
        state.bO = state.bV ^ state.bO;
        state.s = state.bO ^ state.s;

        state.bO = state.bV & ~state.bl;
        state.bO = state.aw ^ state.bO;
        state.bh = state.bO ^ state.bh;

        state.bH = state.bO ^ state.bH;
        state.bV &= ~state.bl;
        state.bV ^= state.j;
        state.cc = state.bV ^ state.cc;

        // bV is rebuilt as bX ^ (aL | (j ^ bl)). In lanes where aL is 1 this is ~bX, that is, ~(bE
        // ^ j).
        state.bV = state.j ^ state.bl;
        state.bV = state.aL | state.bV;
        state.bV = state.bX ^ state.bV;

        // aQ, which has held ak & ~bW since early on, is mixed with bR, masked by ac and XORed
        // with aS. The result is folded into ap.
        state.aQ = state.bR ^ state.aQ;
        state.aQ &= state.ac;
        state.aQ = state.aS ^ state.aQ;
        state.ap ^= state.aQ;

        // ((bw ^ E) & ~M) ^ bw selects E where M is 0 and bw where M is 1. For example, M=0 gives
        // (bw^E)^bw = E. The OR with g then sets every lane where g is 1.
        state.aQ = state.bw ^ state.E;
        state.aQ &= ~state.M;
        state.aQ = state.bw ^ state.aQ;
        state.aQ |= state.g;
        // bw is overwritten with ai & ~E only after the select above has consumed the old bw. an
        // takes it by XOR and is then forced to 1 where g is 1.
        state.bw = state.ai & ~state.E;
        state.an = state.bw ^ state.an;
        state.an |= state.g;

        // aS is rebuilt from bw, M, ch, g, o, bJ and H. Most of the following steps are keyed on
        // this aS together with P, af and d.
        state.aS = state.bw & state.M;
        state.aS = state.ch ^ state.aS;
        state.aS |= state.g;
        state.aS = state.bw ^ state.aS;
        state.aS &= state.o;
        state.aS = state.bJ ^ state.aS;
        state.aS ^= state.H;

        state.ci &= ~state.aS;
        state.ci = state.bH ^ state.ci;

        // bH = aS & ~P. bJ keeps af & bH, and bH is then replaced by bH ^ af before being folded
        // into n.
        state.bH = state.aS & ~state.P;

        state.bJ = state.af & state.bH;
        state.bH = state.bH ^ state.af;
        state.n ^= state.bH;


        state.cc |= state.aS;

        // bH = P | aS. Before it is reused, bw, ch, bR and bX all derive from it, and bX reads the
        // old by, d and bR.
        state.bH = state.P | state.aS;
        state.bw = state.af & ~state.bH;
        state.bw = state.aS ^ state.bw;
        state.bw &= state.d;
        state.ch = state.af & state.bH;
        state.bR = state.af & ~state.bH;
        state.bX = state.d & ~state.bR;
        state.bX = state.by ^ state.bX;

        // by is overwritten only after bX has read it. bH & ~aS reduces to P & ~aS, since bH is P
        // | aS.
        state.by = state.bH & ~state.aS;

        state.bO = state.bH ^ state.af;
        state.aw = state.d | state.bO;
        state.bB ^= state.bH;
        state.bw = state.bB ^ state.bw;

        // bB = aS & P, which does not overlap the aS & ~P mask used above. aV and aW derive from
        // it and d.
        state.bB = state.aS & state.P;
        state.aV = state.d | state.bB;
        state.aW = state.bB ^ state.af;
        state.aW = state.aW ^ state.d;

        // bI reduces to aS & ~P. au becomes af ^ (d | (au ^ bI)), so in lanes where d is 1, au is
        // ~af.
        state.bI = state.aS & ~state.bB;
        state.bJ = state.bI ^ state.bJ;
        state.au ^= state.bI;
        state.au = state.d | state.au;
        state.au = state.af ^ state.au;

        // bU absorbs bI before bI is replaced by d & ~bU. The order matters because the new bI is
        // keyed on the updated bU.
        state.bU ^= state.bI;
        state.bI = state.d & ~state.bU;

        // bc = P ^ aS drives ch, bZ and bU. bZ reads the bU updated above, and only after that is
        // bU rebuilt as d & ~(by ^ (af & bc)).
        state.bc = state.P ^ state.aS;
        state.ch = state.bc ^ state.ch;
        state.ch = state.d | state.ch;
        state.bZ = state.af & state.bc;
        state.bZ = state.bB ^ state.bZ;
        state.bZ &= ~state.d;
        state.bZ = state.bU ^ state.bZ;
        state.bU = state.af & state.bc;
        state.bU = state.by ^ state.bU;
        state.bU = state.d & ~state.bU;

        // bc is rebuilt from its own old value: af & ~bc, mixed with bH, ORed with d and XORed
        // with bR. So in lanes where d is 1, bc ends as ~bR.
        state.bc = state.af & ~state.bc;
        state.bc = state.bH ^ state.bc;
        state.bc = state.d | state.bc;
        state.bc = state.bR ^ state.bc;

        // aB absorbs aS and feeds ch and bx. bu becomes ao ^ (bu | aS), which equals ~ao wherever
        // aS is 1.
        state.aB ^= state.aS;
        state.ch = state.aB ^ state.ch;
        state.bx ^= state.aB;
        state.bu |= state.aS;
        state.bu = state.ao ^ state.bu;

        state.ao = state.d & ~state.aS;
        state.ao = state.bJ ^ state.ao;


        state.s &= ~ state.aS;
        state.s = state.aT ^ state.s;

        state.am &= ~ state.aS;
        state.am = state.bV ^ state.am;

        // aS ^ (af & ~aS) reduces to aS | af. It is folded into bU before bV is widened by d.
        state.bV = state.af & ~state.aS;
        state.bV = state.aS ^ state.bV;
        state.bU = state.bV ^ state.bU;

        state.bV = state.d | state.bV;

        // Where aS is 1, bh collapses to bm and aI becomes ~bN. The bN read here is the value
        // built from aL, bu and aV, before bN is reused below.
        state.bh &= ~state.aS;
        state.bh = state.bm ^ state.bh;

        state.aI |= state.aS;
        state.aI = state.bN ^ state.aI;

        // bN is reused twice: first as ah ^ (ax & ~E), which feeds ah and at, then as ce ^ (be &
        // ~E). The new ah is finished as (bN ^ (bN_first & M)) | g.
        state.bN = state.ax & ~state.E;
        state.bN = state.ah ^ state.bN;
        state.ah = state.bN & state.M;
        state.at ^= state.bN;

        state.bN = state.be & ~state.E;
        state.bN = state.ce ^ state.bN;
        state.ah = state.bN ^ state.ah;
        state.ah |= state.g;

        // ax becomes ((ax & ~E) ^ be) & M. ce is overwritten with E ^ ak only after its last read
        // into bN, and cg ^ ce then completes bL.
        state.ax = state.ax & ~state.E;
        state.ax ^= state.be;
        state.ax &= state.M;
        state.ce = state.E ^ state.ak;
        state.cg ^= state.ce;
        state.bL = state.cg ^ state.bL;

        // ce is folded into aJ, and aJ into bk. bk is then gated by U & ~bk, XORed with ap and
        // folded into l.
        state.aJ ^= state.ce;
        state.bk ^= state.aJ;
        state.bk = state.U & ~state.bk;
        state.bk = state.ap ^ state.bk;

        state.l ^= state.bk;

        // bk is reused as aO ^ (E | ai) and folded into both ar and ax. ax then becomes o & ~(ar ^
        // (((w ^ (E | ai)) & ~M) | g)).
        state.bk = state.E | state.ai;
        state.bk = state.aO ^ state.bk;
        state.ar ^= state.bk;

        state.ax ^= state.bk;
        state.ah = state.ax ^ state.ah;
        state.ax = state.E | state.ai;
        state.ax = state.w ^ state.ax;
        state.ax &= ~state.M;
        state.ax |= state.g;
        state.ax = state.ar ^ state.ax;
        state.ax = state.o & ~state.ax;

        // ar = bN ^ ((E | be) & M) is folded through aQ and aA into D. aA is then reused as T ^ D
        // with the new D.
        state.ar = state.E | state.be;
        state.ar &= state.M;
        state.ar = state.bN ^ state.ar;
        state.aQ = state.ar ^ state.aQ;

        state.aA = state.aQ ^ state.aA;
        state.D ^= state.aA;
        state.aA = state.T ^ state.D;

        // av and the new aR split the updated aR by br. av takes the lanes where aR is 1 and br is
        // 0; aR takes those where br is 1 and aR was 0. Together they form the old aR ^ br with no
        // overlap.
        state.aR |= state.D;
        state.aR = state.av ^ state.aR;
        state.av = state.aR & ~state.br;

        state.aR = state.br & ~state.aR;
        state.bj &= ~state.D;
        state.bj = state.bg ^ state.bj;
        state.av = state.bj ^ state.av;
        state.I ^= state.av;
        state.aR = state.bj ^ state.aR;
        state.bT ^= state.aR;

        // bP is updated like aR above: aH keeps bP & ~br, and bP becomes br & ~bP. bj and av then
        // both take (T & ~D) & ~L.
        state.bP &= ~state.D;
        state.bP = state.aH ^ state.bP;
        state.aH = state.bP & ~state.br;
        state.bP = state.br & ~state.bP;
        state.aR = state.T & ~state.D;

        state.bj = state.aR & ~state.L;
        state.av = state.aR & ~state.L;

        // bg = T & D, aQ = D & ~bg = D & ~T, and bN = (D | T) & ~D = T & ~D. bN therefore equals
        // the aR set just above.
        state.bg = state.T & state.D;
        state.aQ = state.D & ~state.bg;
        state.ar = state.L | state.aQ;
        state.bN = state.D | state.T;
        state.bN &= ~state.D;

        // bd = bq ^ (bd | D) feeds aH, ak and bP. ak and aa change only here, after all the
        // earlier reads of their old values.
        state.bd |= state.D;
        state.bd = state.bq ^ state.bd;
        state.aH = state.bd ^ state.aH;
        state.ak = state.aH ^ state.ak;
        state.bP = state.bd ^ state.bP;
        state.aa ^= state.bP;
        state.bP = state.D & ~state.T;
        // bs absorbs E, and aq is built from bs, M, bW, U and bL and folded into aj. Most of the
        // following steps are keyed on aj, p, x, F, h and N.
        state.bs ^= state.E;
        state.aq = state.bs ^ state.aq;
        state.aq &= ~state.M;
        state.aq = state.bW ^ state.aq;
        state.aq &= state.U;
        state.aq = state.bL ^ state.aq;
        state.aj ^= state.aq;
        // bL and bW both start as p & ~aj. bd = aj & ~x, and aO = bd ^ (p & ~bd) reduces to bd |
        // p.
        state.aq = state.F | state.aj;
        state.bL = state.p & ~state.aj;
        state.bW = state.p & ~state.aj;
        state.bs = state.p & state.aj;
        state.bs = state.F & ~state.bs;
        state.bD ^= state.aj;
        state.bd = state.aj & ~state.x;
        state.aH = state.p & state.bd;
        // aj & ~bd reduces to aj & x, the same value ap takes a few steps below.
        state.bq = state.aj & ~state.bd;
        state.bk = state.F & ~state.bq;
        state.aO = state.p & ~state.bd;
        state.aO = state.bd ^ state.aO;
        state.ap = state.aj & state.x;
        state.aJ = state.ap ^ state.p;
        state.aq = state.aJ ^ state.aq;
        state.aJ &= state.F;

        // Where h is 0, cg is cleared; elsewhere it is ~(bK ^ ((p & ~aj) & F)). bK is then rebuilt
        // from bd and p & ~aj, which never overlap, so their XOR is their OR.
        state.ce = state.p & state.aj;
        state.cg = state.p & ~state.aj;
        state.cg &= state.F;
        state.cg = state.bK ^ state.cg;
        state.cg = state.h & ~state.cg;
        state.bK = state.p & ~state.aj;
        state.bK = state.bd ^ state.bK;
        state.bd = state.p & state.aj;
        state.bd = state.ap ^ state.bd;
        state.bm = state.bd & state.F;
        // bd ^ (bd & ~F) reduces to bd & F, so aT first equals bm. It is then gated by h and
        // forced to 1 where N is 1.
        state.aT = state.bd & ~state.F;
        state.aT = state.bd ^ state.aT;
        state.aT = state.h & state.aT;
        state.aT |= state.N;
        // bJ is built from the current bD before bD is replaced by x ^ aj. The new bD then feeds
        // bd, ap, bL and aJ.
        state.bd = state.p & state.aj;
        state.bJ = state.p & ~state.aj;
        state.bJ = state.ap ^ state.bJ;
        state.bJ &= state.F;
        state.bJ = state.bD ^ state.bJ;
        state.bJ = state.h & state.bJ;
        state.bD = state.x ^ state.aj;
        state.bd = state.bD ^ state.bd;
        state.bd &= ~state.F;
        state.bd = state.bK ^ state.bd;
        state.ap = state.p & ~state.bD;
        state.ap &= state.F;
        state.bL = state.bD ^ state.bL;
        state.bm = state.bL ^ state.bm;
        state.bm = state.h & state.bm;
        state.bm = state.aq ^ state.bm;
        state.aJ = state.bD ^ state.aJ;
        state.bG ^= state.aJ;
        state.aJ = state.aj & ~state.bg;
        // bD becomes x & ~aj and feeds aq, bW and bK. bK reads bq = aj & x from earlier.
        state.bD = state.x & ~state.aj;
        state.aq = state.F & ~state.bD;
        state.aq = state.bK ^ state.aq;
        state.aq = state.h & state.aq;
        state.bW = state.bD ^ state.bW;
        state.bK = state.F & ~state.bW;
        state.bK = state.bq ^ state.bK;
        state.aq = state.bK ^ state.aq;
        // Where N is 1 this AND clears aq, so after the next XOR aq equals bm there, and Y then
        // flips exactly where bm is 1.
        state.aq &= ~state.N;
        state.aq = state.bm ^ state.aq;
        state.Y ^= state.aq;
        // bW is rebuilt twice. First it becomes aO ^ (F & ~bW), which is folded into cg; then it
        // becomes bD | aj, which feeds ce and aH.
        state.bW = state.F & ~state.bW;
        state.bW = state.aO ^ state.bW;
        state.cg = state.bW ^ state.cg;
        state.bW = state.bD | state.aj;
        state.ce = state.bW ^ state.ce;
        state.bs = state.ce ^ state.bs;
        state.bs = state.h & state.bs;
        state.bs = state.bk ^ state.bs;
        // Where N is 1 the OR forces bs to 1, so after the XORs with bG and C, bs equals ~bG ^ C
        // in those lanes.
        state.bs |= state.N;
        state.bs = state.bG ^ state.bs;
        state.bs ^= state.C;
        // bJ = cg ^ ((ap ^ bJ) & ~N) is folded into ac. Later steps that read ac see this new
        // value.
        state.aH = state.bW ^ state.aH;
        state.ap = state.aH ^ state.ap;
        state.bJ = state.ap ^ state.bJ;
        state.bJ &= ~state.N;
        state.bJ = state.cg ^ state.bJ;
        state.ac ^= state.bJ;
        // bD ^ (p & bD) reduces to bD & ~p. The result is gated by h, mixed with bd and aT, and
        // folded into G.
        state.bJ = state.p & state.bD;
        state.bJ = state.bD ^ state.bJ;
        state.bJ = state.h & ~state.bJ;
        state.bJ = state.bd ^ state.bJ;
        state.aT = state.bJ ^ state.aT;
        state.G ^= state.aT;
        // be is rebuilt from E, ai, M, g and at. It then passes through ax into ad, and only after
        // that are W and aN keyed on the new ad.
        state.be &= ~state.E;
        state.be = state.ai ^ state.be;
        state.be &= state.M;
        state.be |= state.g;
        state.be = state.at ^ state.be;
        state.ax ^= state.be;
        state.ad ^= state.ax;
        state.W &= ~state.ad;
        state.aN = state.ad & ~state.aN;
        // ax = M & ~(E | ai). an becomes ah ^ ((ax ^ an) & o) and is folded into Z, and bM then
        // takes the new Z.
        state.ax = state.E | state.ai;
        state.ax = state.M & ~state.ax;
        state.an = state.ax ^ state.an;
        state.an &= state.o;
        state.an = state.ah ^ state.an;
        state.Z ^= state.an;
        state.bM = state.Z ^ state.bM;

        // The steps from here are keyed on Z, f, B and br. an and ah start as ORs of these, and ax
        // = Z & ~f.
        state.an = state.f | state.Z;
        state.ah = state.B | state.an;
        state.ah = state.br | state.ah;
        state.an = state.B | state.an;
        state.ax = state.Z & ~state.f;
        state.be = state.ax & ~state.B;
        state.at = state.ax & ~state.br;

        // Z & ~ax reduces to Z & f. bD reads the incoming cb here, before cb is overwritten with B
        // | ax a few steps below.
        state.aT = state.ax ^ state.B;
        state.aT = state.aT ^ state.br;
        state.bJ = state.Z & ~state.ax;
        state.bd = state.br | state.bJ;
        state.bd = state.Z ^ state.bd;
        state.bD = state.bJ ^ state.B;
        state.bD &= ~state.br;
        state.bD = state.cb ^ state.bD;
        state.an = state.bJ ^ state.an;
        state.an &= ~state.br;
        state.an = state.Z ^ state.an;
        // cb is used twice as scratch: first as B | ax to update ay, then as Z & ~B.
        state.bJ = state.ax & ~state.B;
        state.cb = state.B | state.ax;
        state.ay = state.cb ^ state.ay;
        state.cb = state.Z & ~state.B;

        // cg = Z & f and ap = f ^ Z. aH is set to cg ^ (ap & ~B) to update cf, then replaced by ax
        // ^ (ap & ~B).
        state.cg = state.Z & state.f;

        state.ap = state.f ^ state.Z;
        state.aH = state.ap & ~state.B;

        state.aH = state.cg ^ state.aH;
        state.cf ^= state.aH;
        state.aH = state.ap & ~state.B;
        state.aH = state.ax ^ state.aH;
        state.cb = state.ap ^ state.cb;
        state.cb |= state.br;
        // ax switches from Z & ~f to f & ~Z, and cg is rebuilt three times from it. The last form,
        // ax | Z, reduces to f | Z.
        state.ax = state.f & ~state.Z;
        state.cg = state.B | state.ax;
        state.cg = state.ap ^ state.cg;
        state.cb = state.cg ^ state.cb;
        state.cg = state.B | state.ax;
        state.cg = state.f ^ state.cg;
        state.bW = state.br | state.cg;
        state.at = state.cg ^ state.at;
        state.cg = state.ax | state.Z;

        // cg & ~B is recomputed three times because bG is overwritten between uses. Each copy is
        // mixed differently into bA/ah, bW and bG.
        state.bG = state.cg & ~state.B;
        state.bA = state.bG ^ state.bA;
        state.ah = state.bG ^ state.ah;
        state.bG = state.cg & ~state.B;
        state.bG = state.Z ^ state.bG;
        state.bW = state.bG ^ state.bW;
        state.bG = state.cg & ~state.B;
        state.bG = state.ap ^ state.bG;
        state.bG |= state.br;
        state.bJ = state.cg ^ state.bJ;
        state.bG = state.bJ ^ state.bG;
        // bJ is finished with bM, which already holds Z ^ old bM. be absorbs ax and br after bJ.
        state.bJ = state.ax & ~state.B;
        state.bJ = state.ap ^ state.bJ;
        state.bJ |= state.br;
        state.bJ = state.bM ^ state.bJ;
        state.be = state.ax ^ state.be;
        state.be = state.be ^ state.br;

        // The incoming b, z and H are read here before all three are overwritten further down. The
        // new aC is folded into m, and every step up to the second fold of m reads this value.
        state.b = state.r & ~state.b;
        state.z = state.b & ~state.z;
        state.z = state.H & ~state.z;
        state.aC = state.z ^ state.aC;
        state.aC |= state.al;
        state.aC = state.aZ ^ state.aC;
        state.m ^= state.aC;
        // bi ^ (m & ~bi) reduces to bi | m, so H becomes bi | m | K.
        state.aC = state.m & ~state.aX;
        state.aC = state.aC & ~state.K;
        state.aZ = state.m & state.e;
        state.aZ = state.u ^ state.aZ;
        state.z = state.e ^ state.m;
        state.H = state.m & ~state.bi;
        state.H = state.bi ^ state.H;
        state.H |= state.K;
        // as = bi ^ (m & ~bQ) feeds r through as | K. It is then rebuilt as (b ^ (as | K)) | C,
        // which forces it to 1 wherever C is 1.
        state.b = state.m & state.e;
        state.b = state.as ^ state.b;
        state.as = state.m & ~state.bQ;
        state.as = state.bi ^ state.as;
        state.r = state.as | state.K;
        state.r = state.z ^ state.r;
        state.as |= state.K;
        state.as = state.b ^ state.as;
        state.as |= state.C;
        state.b = state.m & ~state.u;
        state.b = state.aU ^ state.b;
        state.H = state.b ^ state.H;
        state.ba = state.m & state.ba;
        state.ba |= state.K;
        state.b = state.m & ~state.e;
        state.b = state.bQ ^ state.b;
        state.ba = state.b ^ state.ba;
        state.as = state.ba ^ state.as;
        // bz = aX ^ (m & ~bz) is mixed into aC. bz is then rebuilt from m, bQ, K, aZ, C and r.
        state.bz = state.m & ~state.bz;
        state.bz = state.aX ^ state.bz;
        state.aC = state.bz ^ state.aC;
        state.bz = state.m & ~state.bQ;
        state.bz = state.bz & ~state.K;
        state.bz = state.aZ ^ state.bz;
        // Where C is 1 this AND clears bz, so bz equals r in those lanes.
        state.bz = state.bz & ~state.C;
        state.bz = state.r ^ state.bz;
        state.bQ = state.m & state.bQ;
        state.bQ = state.bi ^ state.bQ;
        state.az ^= state.bQ;
        // Where C is 1 the OR sets az, so az becomes ~H there. H is then reused as as ^ (ag & ~az)
        // and folded into al.
        state.az |= state.C;
        state.az = state.H ^ state.az;
        state.H = state.ag & ~state.az;
        state.H = state.as ^ state.H;
        state.al ^= state.H;
        // The steps from here are keyed on the new al with F, N, ad and V. H = F & ~al, r = (H ^
        // N) & ~ad, and aZ = H ^ (N & H & ~ad).
        state.H = state.F & ~state.al;
        state.bi = state.N & ~state.H;
        state.r = state.H ^ state.N;
        state.r &= ~ state.ad;
        state.aZ = state.N & state.H;
        state.aZ &= ~ state.ad;
        state.aZ = state.H ^ state.aZ;
        // F & ~H reduces to F & al, and ba = aX ^ (N & ~aX) reduces to aX | N.
        state.aX = state.F & ~state.H;
        state.ba = state.N & ~state.aX;
        state.ba = state.aX ^ state.ba;
        state.aX = state.N & ~state.aX;
        state.aX |= state.ad;
        state.b = state.N & ~state.H;

        // aU = al ^ F feeds z, bM, ap and bi. It is then reused twice: first to build W, then as
        // ((N & al & F) ^ F) | ad, which is mixed with N & ~al.
        state.aU = state.al ^ state.F;
        state.z = state.N & state.aU;
        state.z = state.H ^ state.z;
        state.bM = state.N & state.aU;
        state.ap = state.aU ^ state.N;
        state.ap &= ~ state.ad;
        state.bi = state.aU ^ state.bi;
        state.aX = state.bi ^ state.aX;
        state.aU = state.N & ~state.aU;
        state.aU = state.H ^ state.aU;
        state.W = state.aU ^ state.W;
        state.W = state.V & ~state.W;
        state.aU = state.al & state.F;
        state.aU = state.N & state.aU;
        state.aU = state.F ^ state.aU;
        state.aU |= state.ad;
        state.H = state.N & ~state.al;
        state.aU = state.H ^ state.aU;

        // m takes its second fold here, bu = am ^ (al & ~bu). ci is rebuilt from aI and folded
        // into E.
        state.bu = state.al & ~state.bu;
        state.bu = state.am ^ state.bu;
        state.m ^= state.bu;
        state.ci &= ~state.al;
        state.ci = state.aI ^ state.ci;
        state.E ^= state.ci;
        // ci = al | F is folded into bo, and then used as a mask for bu and am. bo is widened by
        // ad only after bu has read it.
        state.ci = state.al | state.F;
        state.bo ^= state.ci;
        state.bu = state.ad & ~state.bo;
        state.bu = state.ba ^ state.bu;
        state.bu = state.V & ~state.bu;
        state.bo |= state.ad;
        state.am = state.ad & ~state.ci;
        state.am = state.bi ^ state.am;
        state.am = state.V & state.am;
        state.bi = state.N & state.al;
        state.bh = state.al & ~state.bh;
        state.bh = state.aI ^ state.bh;
        state.A ^= state.bh;
        state.bh = state.Y & state.A;

        state.aI = state.I ^ state.A;
        state.H = state.I & state.A;
        state.cg = state.I & ~state.A;
        state.bk = state.A | state.cg;
        state.ce = state.A & ~state.I;
        state.aO = state.A | state.I;
        // al ^ (N & ~al) reduces to al | N. cc = s ^ (al & cc) is folded into O.
        state.aq = state.N & ~state.al;
        state.aq = state.al ^ state.aq;
        state.bm = state.aq & ~state.ad;
        state.cc = state.al & state.cc;
        state.cc = state.s ^ state.cc;
        state.O ^= state.cc;
        state.bt ^= state.al;
        state.aN = state.bt ^ state.aN;
        state.ap = state.bt ^ state.ap;
        state.ap = state.V & state.ap;
        state.ap = state.aN ^ state.ap;
        // aN = al & ~F updates bM, r and W in a chain, so W ends as the old W mixed with all
        // three.
        state.aN = state.al & ~state.F;
        state.bM = state.aN ^ state.bM;
        state.r = state.bM ^ state.r;
        state.W = state.r ^ state.W;
        // bv is built from aN, ad, z, V and aZ, and is then forced to 1 where aL is 1.
        state.bv ^= state.aN;
        state.bv &= ~ state.ad;
        state.bv = state.z ^ state.bv;
        state.bv = state.V & state.bv;
        state.bv = state.aZ ^ state.bv;
        // Where aL is 1, bv was set just above, so bv becomes ~bi there and i flips by ~bi.
        state.bv |= state.aL;
        state.bi = state.aN ^ state.bi;
        state.bi = state.V & ~state.bi;
        state.bi = state.aX ^ state.bi;
        state.bv = state.bi ^ state.bv;
        state.i ^= state.bv;
        // aN ^ (N & aN) reduces to aN & ~N. bu is finished as ag ^ W ^ ((bv ^ bu) & ~aL).
        state.bv = state.N & state.aN;
        state.bv = state.aN ^ state.bv;
        state.bv &= ~ state.ad;
        state.bv = state.ci ^ state.bv;
        state.bu = state.bv ^ state.bu;
        state.bu &= ~state.aL;
        state.bu = state.W ^ state.bu;
        state.bu = state.bu ^ state.ag;
        state.b = state.aN ^ state.b;
        state.bm = state.b ^ state.bm;
        state.am = state.bm ^ state.am;
        // F | (al & ~F) reduces to F | al. This aN feeds the bm chain that is folded into ai.
        state.aN = state.F | state.aN;
        state.bm = state.aN ^ state.N;
        state.bm &= ~ state.ad;
        state.bm = state.aq ^ state.bm;
        state.bm = state.V & ~state.bm;
        state.bm = state.aU ^ state.bm;
        state.bm |= state.aL;
        state.bm = state.ap ^ state.bm;
        state.ai ^= state.bm;
        // ai ^ (E | ai) reduces to E & ~ai. ap, aq and W all take ai & ~E, and b takes E | ai.
        state.bm = state.E | state.ai;
        state.bm = state.ai ^ state.bm;
        state.ap = state.ai & ~state.E;
        state.aU = state.ai & ~state.bs;
        state.aq = state.ai & ~state.E;
        state.b = state.E | state.ai;
        state.W = state.ai & ~state.E;
        // aN is narrowed to N & (F | al) and then rebuilt twice. bo is gated by V and ~aL before
        // it is folded into k.
        state.aN = state.N & state.aN;
        state.aN = state.ci ^ state.aN;
        state.bo = state.aN ^ state.bo;
        state.bo &= state.V;
        state.aN = state.ad | state.aN;
        state.aN = state.ba ^ state.aN;
        state.bo = state.aN ^ state.bo;
        state.bo &= ~ state.aL;
        state.bo = state.am ^ state.bo;
        state.k ^= state.bo;
        // az is rebuilt from as and ag and folded into ab. The steps from here are keyed on ab
        // with D, T, L, aj and h.
        state.az = state.az & ~state.ag;
        state.az = state.as ^ state.az;
        state.ab ^= state.az;
        state.az = state.D ^ state.ab;
        state.az &= ~ state.L;
        state.as = state.ab & state.bg;
        state.as &= ~ state.L;
        state.bo = state.ab & state.bP;
        state.bo = state.aA ^ state.bo;
        state.bo = state.bo & ~state.L;
        // aA ^ (ab & aA) reduces to aA & ~ab.
        state.am = state.ab & state.aA;
        state.am = state.aA ^ state.am;
        state.aN = state.ab & ~state.D;
        state.aN &= state.L;
        state.ba = state.ab & ~state.T;
        state.bj = state.ba ^ state.bj;
        state.bj &= state.aj;
        state.ba = state.ab & ~state.T;
        state.ba = state.aQ ^ state.ba;
        state.bo = state.ba ^ state.bo;
        state.bj = state.bo ^ state.bj;
        state.bj |= state.h;
        state.bo = state.aR ^ state.ab;
        state.bo = state.bo ^ state.L;
        state.ba = state.ab & ~state.D;
        state.ba = state.D ^ state.ba;
        state.ci = state.ba & ~state.L;
        state.ci = state.aA ^ state.ci;
        state.ba = state.L | state.ba;
        state.ba = state.ab ^ state.ba;
        state.ba = state.aj & state.ba;
        state.ba = state.ci ^ state.ba;
        state.bj = state.ba ^ state.bj;
        // c absorbs bj. bj and ba both take c & ~bT, while bv = c ^ (c & ~bT) reduces to c & bT,
        // so the two masks split c by bT.
        state.c ^= state.bj;
        state.bj = state.c & ~state.bT;
        state.ba = state.c & ~state.bT;
        state.ci = state.cg & state.c;
        state.ci = state.k | state.ci;
        state.bv = state.c & ~state.bT;
        state.bv = state.c ^ state.bv;
        state.bi = state.aI & ~state.c;
        state.aX = state.c & ~state.ce;
        state.aX &= ~ state.k;

        // aZ is used twice. First bg ^ (ab & ~D) feeds av; then aA ^ (ab & bg) feeds aR. aN is
        // forced to 1 where h is 1.
        state.aZ = state.ab & ~state.D;
        state.aZ = state.bg ^ state.aZ;
        state.av = state.aZ ^ state.av;
        state.av = state.aj & state.av;
        state.aZ = state.ab & state.bg;
        state.aZ = state.aA ^ state.aZ;
        state.z = state.ab & state.T;
        state.aN = state.z ^ state.aN;
        state.aN = state.aj & state.aN;
        state.aN = state.as ^ state.aN;
        state.aN |= state.h;
        state.z = state.L | state.z;
        state.z = state.am ^ state.z;
        state.av = state.z ^ state.av;
        state.aR = state.ab & state.aR;
        state.aR = state.D ^ state.aR;
        state.ar = state.aR ^ state.ar;
        state.ar = state.aj & ~state.ar;
        state.bP = state.bP ^ state.ab;
        state.aR = state.ab & ~state.bg;
        state.aR = state.bN ^ state.aR;
        state.aR = state.L & ~state.aR;
        state.aR = state.aZ ^ state.aR;
        state.aJ = state.aR ^ state.aJ;
        state.aN ^= state.aJ;

        // e absorbs aN, and the steps from here are keyed on e, A and Y. aN is reused as m & e.
        state.e ^= state.aN;
        state.aN = state.m & state.e;
        state.aJ = state.e & state.A;
        state.aR = state.Y & state.aJ;
        state.bh ^= state.aJ;
        state.bN = state.e & ~state.A;
        // e & ~bN reduces to e & A, the same value as aJ. r, bM, bt and cc all start from the one
        // mask Y & e & ~A.
        state.z = state.e & ~state.bN;
        state.am = state.Y & ~state.z;
        state.as = state.Y & ~state.bN;
        state.r = state.Y & state.bN;
        state.bM = state.Y & state.bN;
        state.bt = state.Y & state.bN;
        state.bt = state.A ^ state.bt;
        state.aR = state.bN ^ state.aR;
        state.cc = state.Y & state.bN;
        // bN = A ^ (Y & ~bN) is rebuilt from its own narrow form. s = e ^ (Y & ~e) reduces to e |
        // Y.
        state.bN = state.Y & ~state.bN;
        state.bN = state.A ^ state.bN;
        // z is reused three times: as A | e, then as A & ~e, and then to form bH = z | e, which is
        // A | e again.
        state.s = state.Y & ~state.e;
        state.s = state.e ^ state.s;
        state.bK = state.A ^ state.e;
        state.as = state.bK ^ state.as;
        state.bq = state.Y & ~state.bK;
        state.bq = state.aJ ^ state.bq;
        state.aJ = state.Y & state.bK;
        state.aJ = state.z ^ state.aJ;
        state.z = state.A | state.e;
        state.cc = state.z ^ state.cc;
        state.am = state.z ^ state.am;
        state.bL = state.Y & ~state.e;
        state.bL = state.bK ^ state.bL;
        state.aB = state.Y & ~state.e;
        state.aB = state.z ^ state.aB;
        state.z = state.A & ~state.e;
        state.bR = state.Y & state.z;
        state.bM = state.z ^ state.bM;
        state.bH = state.z | state.e;
        state.by = state.Y & state.bH;
        state.by = state.bK ^ state.by;
        state.bB = state.Y & state.bH;
        state.bB = state.A ^ state.bB;
        // bY = aZ ^ (L | (aA ^ (ab & ~aQ))) is mixed into ar before ar is gated by ~h.
        state.bY = state.ab & ~state.aQ;
        state.bY = state.aA ^ state.bY;
        state.bY = state.L | state.bY;
        state.bY = state.aZ ^ state.bY;
        state.ar = state.bY ^ state.ar;
        // Where h is 1 the AND clears ar, so ar equals av and q flips by av in those lanes.
        state.ar &= ~ state.h;
        state.ar = state.av ^ state.ar;
        state.q ^= state.ar;
        // ar reduces to G | q, av to q & ~G, bY to G ^ q and aZ to q & G.
        state.ar = state.q & ~state.G;
        state.ar = state.G ^ state.ar;
        state.av = state.q & ~state.G;
        state.bY = state.G ^ state.q;
        state.aZ = state.q & state.G;
        // aQ is rebuilt from ab, bg and az, then reused as bo ^ (aj & ~az). az is narrowed to aj &
        // az before the final mix.
        state.aQ = state.ab & ~state.aQ;
        state.aQ = state.bg ^ state.aQ;
        state.az = state.aQ ^ state.az;
        state.aQ = state.aj & ~state.az;
        state.aQ = state.bo ^ state.aQ;
        state.az = state.aj & state.az;
        state.bo = state.T ^ state.ab;
        state.bo = state.bo & ~state.L;
        state.bo = state.bP ^ state.bo;
        state.az = state.bo ^ state.az;
        // Where h is 1, az equals aQ, so w flips by aQ in those lanes.
        state.az &= ~ state.h;
        state.az = state.aQ ^ state.az;
        state.w ^= state.az;

        // The steps from here are keyed on the new w with ai and E. aQ reduces to E | (w & ~ai),
        // and aA reduces to ai & ~w.
        state.az = state.ai | state.w;
        state.W ^= state.az;
        state.aQ = state.az & ~state.ai;
        state.aQ = state.E | state.aQ;
        state.bo = state.w & state.ai;
        state.bP = state.E | state.bo;
        state.bP = state.az ^ state.bP;
        state.bg = state.E | state.bo;
        state.aA = state.ai & ~state.bo;
        state.bC = state.aA ^ state.E;
        state.aq = state.w ^ state.aq;
        state.aE = state.w ^ state.ai;
        state.aD = state.E | state.aE;
        state.aD = state.bo ^ state.aD;
        state.aY = state.aE & ~state.E;

        state.aY = state.az ^ state.aY;
        // az switches from ai | w to w & ~ai. ae, bp and the final az all use az & ~E.
        state.az = state.w & ~state.ai;
        state.bg = state.az ^ state.bg;
        state.ae = state.az & ~state.E;
        state.ae = state.ai ^ state.ae;
        state.bp = state.az & ~state.E;

        state.az = state.az & ~state.E;
        state.az = state.aE ^ state.az;

        // aK becomes aC ^ (C | (bQ ^ aK)), so it is ~aC wherever C is 1. aC then becomes bz ^ (ag
        // & ~aK) and is folded into X.
        state.aK = state.bQ ^ state.aK;
        state.aK = state.C | state.aK;
        state.aK = state.aC ^ state.aK;

        state.aC = state.ag & ~state.aK;
        state.aC = state.bz ^ state.aC;
        state.X ^= state.aC;

        // bI, au and bU are each widened by the new X. bI is then forced to 1 where bE is 1, and
        // bU is cleared there.
        state.bI |= state.X;
        state.bI = state.aV ^ state.bI;
        state.bI |= state.bE;
        state.au |= state.X;
        state.au = state.bx ^ state.au;
        state.bU |= state.X;
        state.bU = state.ao ^ state.bU;
        state.bU &= ~state.bE;

        state.bO &= ~state.X;
        state.bO = state.aW ^ state.bO;
        state.aw |= state.X;
        state.aw = state.bc ^ state.aw;
        // Where bE is 1, aw becomes ~bO, so o flips by ~bO there.
        state.aw |= state.bE;
        state.aw = state.bO ^ state.aw;
        state.o ^= state.aw;

        // The new o feeds aw = o | E and bO = b & ~o, where b still holds E | ai.
        state.aw = state.o | state.E;
        state.bO = state.b & ~state.o;

        // bZ = ch ^ (bZ | X) is mixed into bI and folded into a. bI is then reused as i & ~(G &
        // ~a).
        state.bZ |= state.X;
        state.bZ = state.ch ^ state.bZ;
        state.bI = state.bZ ^ state.bI;
        state.a ^= state.bI;
        state.bI = state.G & ~state.a;
        state.bI = state.i & ~state.bI;
        state.bZ = state.ac & ~state.a;
        state.ch = state.ac & ~state.a;

        state.bc = state.ac & state.a;
        // bZ, ch, ao and aV all take ac & ~a; bx narrows that to ac & ~a & E; aW becomes E & ~(ac
        // & a).
        state.aW = state.ac & state.a;
        state.aW = state.E & ~state.aW;
        state.ao = state.ac & ~state.a;
        state.av = state.a & state.av;
        state.bY = state.bY & ~state.a;
        state.bx = state.ac & ~state.a;
        state.bx &= state.E;
        state.aV = state.ac & ~state.a;
        // n = au ^ ((bX ^ (n & ~X)) | bE) is folded into K, so K flips by ~au wherever bE is 1.
        state.n &= ~state.X;
        state.n = state.bX ^ state.n;
        state.n |= state.bE;
        state.n = state.au ^ state.n;
        state.K ^= state.n;
        // bV is folded through bU into bb. The steps from here are keyed on bb with c, k, I, A and
        // ce.
        state.bV &= ~state.X;
        state.bV = state.bw ^ state.bV;
        state.bU = state.bV ^ state.bU;
        state.bb ^= state.bU;
        // With ce = A & ~I, bU becomes bb & A & ~I & ~c. bw reduces to I & (A ^ bb), because H
        // holds I & A.
        state.bU = state.bb & state.ce;
        state.bU &= ~state.c;
        state.bV = state.ce ^ state.bb;
        state.bV = state.c | state.bV;
        state.bw = state.bb & state.I;
        state.bw = state.H ^ state.bw;
        state.H = state.bw & ~state.c;
        state.n = state.bb & state.bk;
        state.n = state.c | state.n;
        state.au = state.bb & ~state.aO;
        state.au = state.aI ^ state.au;
        state.bi = state.au ^ state.bi;
        state.bi &= ~ state.k;
        state.bi = state.bU ^ state.bi;
        state.bU = state.bb & ~state.I;
        state.bU = state.aI ^ state.bU;
        state.n = state.bU ^ state.n;
        state.bU = state.bb & state.I;
        state.bU = state.I ^ state.bU;
        state.bU = state.c | state.bU;
        state.cg = state.bb & state.cg;
        state.bV = state.cg ^ state.bV;
        state.bV |= state.k;
        state.cg = state.bb & state.I;
        state.cg = state.ce ^ state.cg;
        state.cg &= ~state.c;
        state.cg = state.bw ^ state.cg;
        state.cg &= ~state.k;
        state.cg = state.n ^ state.cg;
        state.n = state.c | state.bb;
        state.n = state.k & state.n;
        state.bw = state.bb & ~state.aI;
        state.bw = state.I ^ state.bw;
        state.bX = state.c | state.bw;
        state.aC = state.bb & ~state.I;
        state.aC = state.c | state.aC;
        state.aC = state.bw ^ state.aC;
        state.aO = state.bb & ~state.aO;
        state.aO = state.ce ^ state.aO;
        state.bw = state.bb & state.ce;
        state.bw = state.A ^ state.bw;
        state.bw = state.c | state.bw;
        state.bw = state.au ^ state.bw;
        state.aX = state.bw ^ state.aX;
        state.bw = state.bb & ~state.A;
        state.bw = state.aI ^ state.bw;
        state.bU = state.bw ^ state.bU;
        state.n = state.bU ^ state.n;
        state.bU = state.k | state.bU;
        state.bU = state.aC ^ state.bU;
        state.H = state.bw ^ state.H;
        state.H |= state.k;
        state.H = state.aO ^ state.H;
        state.aO = state.bb & ~state.ce;
        state.aO = state.I ^ state.aO;
        state.aO &= ~state.c;
        state.bV = state.aO ^ state.bV;
        state.bk = state.bb & state.bk;
        state.bk = state.ce ^ state.bk;
        state.bX = state.bk ^ state.bX;
        state.ci = state.bX ^ state.ci;
        // ag = bz ^ (aK & ~ag) is folded into J. The steps from here are keyed on J, B, t, af, d
        // and R.
        state.ag = state.aK & ~state.ag;
        state.ag = state.bz ^ state.ag;
        state.J ^= state.ag;
        state.cf |= state.J;
        state.cf = state.bD ^ state.cf;
        state.cf &= state.R;
        state.an &= ~state.J;
        state.an = state.be ^ state.an;
        state.ax |= state.J;
        state.ax = state.aT ^ state.ax;
        state.aT = state.t & ~state.J;
        // t & ~aT reduces to t & J, since aT = t & ~J. be is then widened by B and gated by af.
        state.be = state.t & ~state.aT;
        state.bD = state.d | state.be;
        state.ag = state.B | state.be;
        state.be = state.B | state.be;
        state.be = state.af & state.be;
        state.bz = state.aT & ~state.B;
        // aT ^ (aT & ~B) reduces to aT & B, so bz is af & t & ~J & B.
        state.bz = state.aT ^ state.bz;
        state.bz = state.af & state.bz;
        // cb = bW ^ (cb & ~J) is folded through cf into g.
        state.cb &= ~state.J;
        state.cb = state.bW ^ state.cb;
        state.cf = state.cb ^ state.cf;
        state.g ^= state.cf;
        // bs ^ (g | bs) reduces to g & ~bs, so cb and cf both end as g & ~bs & ai.
        state.cf = state.g | state.bs;
        state.cf = state.bs ^ state.cf;
        state.cb = state.cf & state.ai;
        state.cf = state.cf & state.ai;
        state.bW = state.ai & ~state.g;
        state.bW = state.aa & ~state.bW;
        state.aK = state.g | state.bs;
        state.bX = state.aK & ~state.ai;
        state.aK = state.ai | state.aK;
        // bk = af & (J ^ B). ce is built from J & ~B, t, af, d and bz and is cleared wherever l is
        // 1.
        state.bk = state.J ^ state.B;
        state.bk = state.af & state.bk;
        state.ce = state.J & ~state.B;
        state.ce = state.t ^ state.ce;
        state.ce = state.af & ~state.ce;
        state.ce = state.t ^ state.ce;
        state.ce = state.d | state.ce;
        state.ce = state.bz ^ state.ce;
        state.ce &= ~state.l;
        // bA is widened by J, mixed with ah, gated by R and folded into bF. The next four updates
        // are all keyed on the new bF.
        state.bA |= state.J;
        state.bA = state.ah ^ state.bA;
        state.bA = state.R & ~state.bA;
        state.bA = state.an ^ state.bA;
        state.bF ^= state.bA;
        // Where bF is 1: N flips by n, T flips by ci, bE flips by ~cg, and H becomes ~bU ^ R.
        state.bV &= ~state.bF;
        state.bV = state.n ^ state.bV;
        state.N ^= state.bV;
        state.aX &= ~state.bF;
        state.aX = state.ci ^ state.aX;
        state.T ^= state.aX;
        state.aX = state.c & ~state.bF;
        state.bi |= state.bF;
        state.bi = state.cg ^ state.bi;
        state.bE ^= state.bi;
        state.H |= state.bF;
        state.H = state.bU ^ state.H;
        state.H = state.H ^ state.R;
        state.bv &= ~state.bF;
        // ay becomes (bd ^ (ay | J)) & R before bd is reused as J ^ t, which then updates cd.
        state.ay |= state.J;
        state.ay = state.bd ^ state.ay;
        state.ay &= state.R;
        state.bd = state.J ^ state.t;
        state.cd = state.bd ^ state.cd;
        state.bU = state.cd ^ state.af;
        state.cd |= state.af;
        // bi = J & ~t never overlaps aT = t & ~J, so their XOR is exactly J ^ t, the value bd
        // holds.
        state.bi = state.J & ~state.t;
        state.cg = state.bi ^ state.B;
        state.cg = state.cg ^ state.af;
        state.aP = state.bi ^ state.aP;
        state.be = state.aP ^ state.be;
        state.be &= ~state.d;
        state.ci = state.bi & ~state.B;
        state.bV = state.bi & ~state.B;
        // bV = aT ^ (bi & ~B) is mixed with af & ~ag into n, and n is folded into be. ag is
        // narrowed to af & ag only afterwards.
        state.bV = state.aT ^ state.bV;
        state.ag = state.bi ^ state.ag;
        state.n = state.af & ~state.ag;
        state.n = state.bV ^ state.n;
        state.be = state.n ^ state.be;
        state.ag = state.af & state.ag;
        state.n = state.J & ~state.B;
        state.n = state.aT ^ state.n;
        state.bk = state.n ^ state.bk;
        state.bk &= ~state.d;
        state.n = state.J & ~state.B;
        state.n = state.af & ~state.n;
        state.bV = state.B | state.J;
        state.bV = state.aT ^ state.bV;
        // be, bk, n, bV and this bA are assigned last and are not read again in this call. They
        // stay in the state when the method returns.
        state.bA = state.bV | state.af;
    }

}
