/*
 * Runs one fixed network of AND, OR, XOR and AND-NOT steps over the fields of a CipherState and
 * rewrites those fields in place. The constructor binds one CipherState, and each call to apply
 * reads and writes only that object, so anything else holding the same object sees the new values
 * at once. The steps form one straight line with no branches or loops. Many fields are first read
 * as inputs and then reused for intermediate values, so each step depends on the exact values the
 * earlier ones left. Calling apply twice runs the network again on the updated fields rather than
 * repeating the first result.
 */
package unnamed;

/**
 * Holds no state of its own beyond the reference to the CipherState it works on.
 */
final class SboxRound implements BlockProcessor {

  /**
   * The very object passed to the constructor, not a copy, so every holder of that CipherState
   * observes the writes made by apply.
   */
  final CipherState state;

  /**
   * Stores the reference without checking it, so a null state fails with a NullPointerException
   * only when apply first reads a field.
   */
  SboxRound(CipherState state) {
    this.state = state;
  }

  /**
   * Gets its result by running every step below in order, each a single bitwise operation on
   * fields or their complements, so each bit position is computed independently and no bit carries
   * into its neighbour.
   */
  @Override
  public void apply(byte[] in, byte[] out) {
    // Bitsliced boolean network that updates the shared state words in place.
    state.ce ^= state.bq;
    state.ce ^= state.z;
    state.bS ^= state.ce;
    state.br &= state.z;
    // bU is read here before the next step replaces it with b XOR ad, so swapping the two would
    // feed the new bU into br.
    state.br ^= state.bU;
    state.bU = state.b ^ state.ad;
    state.ce = state.bU ^ state.N;
    // An OR with bU followed by an XOR with bU clears exactly the bU bits, so bq becomes N AND NOT
    // bU: for N=1100 and bU=1010 this gives 1110, then 0100.
    state.bq = state.N | state.bU;
    state.bq ^= state.bU;
    state.av ^= state.bq;
    // bq is rebuilt from N OR bU because its previous value was just consumed by av; after al's
    // bits are cleared it carries bZ into bP.
    state.bq = state.N | state.bU;
    state.bq &= ~state.al;
    state.bq ^= state.bZ;
    state.bP ^= state.bq;
    // Starts a new chain in bq that later takes in av's old value just before av itself is
    // overwritten.
    state.bq = state.b & ~state.N;
    state.bq ^= state.ad;
    state.bq |= state.al;
    state.bq ^= state.bI;
    state.bq |= state.V;
    state.bq ^= state.av;
    state.av = state.b ^ state.r;
    state.av &= state.z;
    state.av ^= state.bR;
    // With av = ((b XOR r) AND z) XOR bR from the steps before, this keeps only the al bits where
    // that value is clear.
    state.av = state.al & ~state.av;
    state.av ^= state.br;
    state.aV ^= state.av;
    // A takes in aV first, and aV is then reused as A AND NOT Q, so both it and av on the next
    // step read the updated A.
    state.A ^= state.aV;
    state.aV = state.A & ~state.Q;
    state.av = state.Q | state.A;
    // bR = ad AND b must be set here because bI, bF and aN below are all built from it.
    state.bR = state.ad & state.b;
    state.bI = state.bR & state.al;
    state.bI ^= state.bL;
    state.bI &= ~state.V;
    state.bF ^= state.bR;
    state.as ^= state.bF;
    state.as |= state.V;
    // bF's updated value was passed to as on the step before, so bF can be overwritten here
    // without losing anything later steps read.
    state.bF = state.bR & ~state.N;
    state.bF ^= state.bU;
    state.bF |= state.al;
    state.bF ^= state.ce;
    state.aH ^= state.bF;
    state.aH |= state.F;
    state.aH ^= state.au;
    state.ag ^= state.aH;
    // Reads the freshly updated ag, so aH and au become Q AND NOT ag and A AND NOT ag.
    state.aH = state.Q & ~state.ag;
    state.au = state.A & ~state.ag;
    state.bF = state.N | state.bR;
    state.bF ^= state.aN;
    // XORing bR AND NOT N with bR leaves bR AND N: with bR=1010 and N=0110, 1000 XOR 1010 gives
    // 0010.
    state.aN = state.bR & ~state.N;
    state.aN ^= state.bR;
    state.bU = state.aN & ~state.al;
    state.bU ^= state.aL;
    state.bI ^= state.bU;
    state.bI |= state.F;
    state.bI ^= state.bq;
    // ai takes in bI, and the following steps form many products of g, M, o and this new ai, so ai
    // must be final before them.
    state.ai ^= state.bI;
    state.bI = state.g & state.ai;
    state.bq = state.g & ~state.ai;
    state.bq &= state.o;
    state.bq ^= state.ai;
    state.bh ^= state.ai;
    // bU is ai AND NOT M, so aL and the new bU come out identical as g AND ai AND NOT M; only bU
    // then changes through the XOR with ai.
    state.bU = state.ai & ~state.M;
    state.aL = state.g & state.bU;
    state.bU = state.g & state.bU;
    state.bU ^= state.ai;
    state.cf ^= state.bU;
    state.bU &= ~state.o;
    state.bU ^= state.ai;
    // bL is M AND NOT ai, so bZ becomes (g AND bL) XOR bL, which is bL AND NOT g, and then has o's
    // bits cleared.
    state.bL = state.M & ~state.ai;
    state.bZ = state.g & state.bL;
    state.bZ ^= state.bL;
    state.bZ &= ~state.o;
    state.bL = state.g & state.bL;
    state.bL = state.o & ~state.bL;
    state.bL ^= state.bh;
    // bh is M OR ai, so bC a few steps later, bh AND NOT ai, equals M AND NOT ai before g is
    // applied.
    state.bh = state.M | state.ai;
    state.bc = state.g & ~state.bh;
    state.bI ^= state.bh;
    state.bI = state.o & ~state.bI;
    state.bC = state.bh & ~state.ai;
    state.bC = state.g & ~state.bC;
    state.bC ^= state.bh;
    // bh is narrowed to M AND ai; it is later cleared where E is set and XORed with bc.
    state.bh = state.M & state.ai;
    state.aT = state.bh ^ state.g;
    state.aT |= state.o;
    // With bh = M AND ai, be here is ai AND NOT M; bg and ao are built from it before be is
    // replaced by g AND NOT be.
    state.be = state.ai & ~state.bh;
    state.bg = state.g & ~state.be;
    state.ao = state.bg & state.o;
    state.bg = state.o | state.bg;
    state.bg ^= state.cd;
    state.be = state.g & ~state.be;
    state.be ^= state.bh;
    state.aT ^= state.be;
    state.aO ^= state.bh;
    state.aO = state.o & state.aO;
    // cd is read here and by bg before the next step replaces it with M XOR ai.
    state.aO ^= state.cd;
    state.cd = state.M ^ state.ai;
    state.bG = state.g & ~state.cd;
    state.bG ^= state.bh;
    state.bI ^= state.bG;
    // cd becomes M XOR ai XOR g, the parity of the three, which is then folded into ao.
    state.cd ^= state.g;
    state.ao ^= state.cd;
    state.cb ^= state.aN;
    state.cb |= state.V;
    state.cb ^= state.bf;
    state.cb &= ~state.F;
    state.cb ^= state.bP;
    // k takes in cb; the new k is later used as a mask in the steps that combine c, A and I.
    state.k ^= state.cb;
    // bR still holds ad AND b, so ad AND NOT bR reduces to ad AND NOT b before N is ORed in.
    state.bR = state.ad & ~state.bR;
    state.bR |= state.N;
    state.bR ^= state.bY;
    state.bY = state.al & ~state.bR;
    state.bY ^= state.ce;
    state.am ^= state.bY;
    state.bR &= ~state.al;
    state.bR ^= state.bF;
    state.as ^= state.bR;
    state.as &= ~state.F;
    state.as ^= state.am;
    // i takes in as; the steps that follow produce the same products of i and G under several
    // names (as and bP are i AND NOT G, am, bY and cb are i AND G), which later steps change
    // separately.
    state.i ^= state.as;
    state.as = state.i & ~state.G;
    state.am = state.i & state.G;
    state.bR = state.am & ~state.y;
    state.bF = state.am & ~state.y;
    state.bY = state.i & state.G;
    // (i AND NOT G) XOR G equals i OR G: for i=1100 and G=1010 it gives 0100 XOR 1010 = 1110.
    state.ce = state.i & ~state.G;
    state.ce ^= state.G;
    state.cb = state.i & state.G;
    state.bP = state.i & ~state.G;
    state.bf = state.j & ~state.b;
    state.bw ^= state.bf;
    state.bw &= ~state.al;
    state.bw ^= state.br;
    state.bV ^= state.bw;
    // E takes in bV, and the long run of products of a, ac and E that follows all reads this new
    // E.
    state.E ^= state.bV;
    state.aL |= state.E;
    state.aL ^= state.bq;
    state.bC |= state.E;
    state.bC ^= state.be;
    state.bZ |= state.E;
    state.bZ ^= state.aT;
    state.bN ^= state.E;
    // aT is a OR E, so be on the next step, aT AND NOT E, equals a AND NOT E.
    state.aT = state.a | state.E;
    state.be = state.aT & ~state.E;
    state.bq = state.ac & ~state.be;
    state.bq ^= state.a;
    state.bV = state.ac & ~state.aT;
    state.bV ^= state.aT;
    state.bw = state.ac & ~state.aT;
    state.br = state.a & state.E;
    state.aN = state.ac & state.br;
    state.aN ^= state.a;
    state.cd = state.ac & state.br;
    state.bG = state.ac & state.br;
    state.bG ^= state.E;
    // aD is a AND NOT E; bp, aJ, aS and ch each take ac AND aD, and aD is itself replaced by that
    // same product at the end of this run.
    state.aD = state.a & ~state.E;
    state.bw ^= state.aD;
    state.bp = state.ac & state.aD;
    state.az = state.aD ^ state.ac;
    state.aJ = state.ac & state.aD;
    state.aJ ^= state.E;
    state.aS = state.ac & state.aD;
    state.ch = state.ac & state.aD;
    state.ch ^= state.br;
    state.aD = state.ac & state.aD;
    state.bh &= ~state.E;
    state.bh ^= state.bc;
    state.bc = state.ac & state.E;
    state.bc ^= state.br;
    // ci starts as E AND NOT a, is XORed into bp, and only then narrowed to ac AND ci.
    state.ci = state.E & ~state.a;
    state.bp ^= state.ci;
    state.ci = state.ac & state.ci;
    state.bI |= state.E;
    state.bI ^= state.bL;
    state.bL = state.ac & state.E;
    state.bL ^= state.a;
    state.cf &= ~state.E;
    state.cf ^= state.aO;
    state.bg &= ~state.E;
    state.bg ^= state.ao;
    // ao is a XOR E; aO, ci and aS read it before it is narrowed to ac AND NOT ao.
    state.ao = state.a ^ state.E;
    state.aO = state.ac & ~state.ao;
    state.ci ^= state.ao;
    state.aS ^= state.ao;
    state.ao = state.ac & ~state.ao;
    state.ao ^= state.a;
    state.bU &= ~state.E;
    state.bU ^= state.aF;
    state.ap ^= state.bf;
    state.bs ^= state.ap;
    state.aR ^= state.bs;
    state.aR = state.H & ~state.aR;
    state.aR ^= state.n;
    state.O ^= state.aR;
    // aR and n both become y AND NOT O, and bs and ap both O OR y; each pair starts equal and
    // later receives different updates.
    state.aR = state.y & ~state.O;
    state.n = state.y & ~state.O;
    state.bs = state.O | state.y;
    state.ap = state.O | state.y;
    // (r OR b) XOR b leaves r AND NOT b, which is then masked by z.
    state.bf = state.r | state.b;
    state.bf ^= state.b;
    state.bf &= state.z;
    state.bf ^= state.ca;
    state.aM ^= state.bf;
    state.aM = state.H & ~state.aM;
    state.aM ^= state.bS;
    state.m ^= state.aM;
    state.ba &= ~state.c;
    state.ba ^= state.bJ;
    state.aC ^= state.ba;
    state.aC |= state.ae;
    state.aC ^= state.bu;
    // L takes in aC; the block below combines many fields with L or its complement and with aj or
    // bA, and every one of them reads this new L.
    state.L ^= state.aC;
    state.aq &= state.L;
    state.aq ^= state.s;
    state.aq |= state.aj;
    // s was already folded into aq, so it can be overwritten here with L AND ax.
    state.s = state.L & state.ax;
    state.s ^= state.an;
    state.s |= state.bA;
    state.bK &= state.L;
    state.bK ^= state.aQ;
    state.aA = state.L & ~state.aA;
    state.aA ^= state.by;
    state.aw &= state.L;
    state.aw ^= state.ay;
    state.aw |= state.aj;
    state.ay = state.L & ~state.bo;
    state.ay ^= state.aB;
    state.s ^= state.ay;
    state.ax = state.L & state.ax;
    state.ax ^= state.bO;
    state.ax |= state.bA;
    state.bv &= state.L;
    state.bv ^= state.at;
    state.bv &= ~state.aj;
    state.aG = state.L & ~state.aG;
    state.aG ^= state.ar;
    state.aq ^= state.aG;
    // q takes in aq, and aq is reused at once as G AND q.
    state.q ^= state.aq;
    state.aq = state.G & state.q;
    state.cb ^= state.aq;
    state.cb |= state.y;
    // With aq = G AND q, G AND NOT aq reduces to G AND NOT q.
    state.aG = state.G & ~state.aq;
    state.aG = state.i & ~state.aG;
    state.aG ^= state.aq;
    state.ar = state.i & state.aq;
    state.at = state.i & state.q;
    state.bO = state.at & ~state.y;
    state.bO ^= state.ce;
    state.at |= state.y;
    state.ay = state.G & ~state.q;
    state.ay ^= state.i;
    state.bF ^= state.ay;
    state.bF &= ~state.a;
    state.aB = state.q & ~state.G;
    state.by = state.i & state.aB;
    state.by ^= state.aq;
    state.by |= state.y;
    state.by ^= state.aG;
    state.bY ^= state.aB;
    state.aG = state.bY & ~state.y;
    state.aG ^= state.as;
    state.aG &= ~state.a;
    state.aG ^= state.bO;
    state.bY = state.y & ~state.bY;
    state.bY ^= state.as;
    state.bY = state.a | state.bY;
    state.bO = state.aB & ~state.a;
    state.aB |= state.y;
    // aq is q OR G; aQ is first aq XOR i, consumed by cb, then reset to aq AND NOT G, which is q
    // AND NOT G.
    state.aq = state.q | state.G;
    state.aQ = state.aq ^ state.i;
    state.cb ^= state.aQ;
    state.aQ = state.aq & ~state.G;
    state.bP ^= state.aQ;
    state.an = state.bP | state.y;
    state.an ^= state.am;
    state.an &= ~state.a;
    state.bP |= state.y;
    state.bP ^= state.ay;
    state.bY ^= state.bP;
    state.bP = state.i & ~state.aq;
    state.bP ^= state.aq;
    state.bP = state.y & ~state.bP;
    state.bP ^= state.ce;
    state.bO ^= state.bP;
    // bP becomes q XOR G, which ce, at, bR and ar all take in.
    state.bP = state.q ^ state.G;
    state.ce = state.i & state.bP;
    state.ce ^= state.aQ;
    state.aB ^= state.ce;
    state.aB &= ~state.a;
    state.aB ^= state.by;
    state.at ^= state.bP;
    state.bF ^= state.at;
    state.bR ^= state.bP;
    state.bR |= state.a;
    state.bR ^= state.cb;
    state.ar ^= state.bP;
    state.ar &= state.y;
    state.ar ^= state.as;
    state.an ^= state.ar;
    state.bl = state.L & state.bl;
    state.bl ^= state.bB;
    state.ax ^= state.bl;
    state.bo = state.L & ~state.bo;
    state.bo ^= state.bD;
    state.bo |= state.bA;
    state.bd = state.L & ~state.bd;
    state.bd ^= state.bk;
    state.bd &= ~state.aj;
    state.bd ^= state.aA;
    // w takes in bd; the pairs of steps below combine bh, aL, bC and cf with w and fold the
    // results into D, H, Z and ad.
    state.w ^= state.bd;
    state.bh = state.w & ~state.bh;
    state.bh ^= state.bg;
    state.D ^= state.bh;
    state.aL &= state.w;
    state.aL ^= state.bU;
    state.H ^= state.aL;
    state.bC = state.w & ~state.bC;
    state.bC ^= state.bI;
    state.Z ^= state.bC;
    state.cf = state.w & ~state.cf;
    state.cf ^= state.bZ;
    state.ad ^= state.cf;
    state.bn = state.L & ~state.bn;
    state.bn ^= state.bM;
    state.bo ^= state.bn;
    state.bn = state.ah & state.bo;
    state.bn ^= state.ax;
    // ak takes in bn; from here many fields are masked by ak or its complement before being folded
    // into l, F, j, B, P and aj.
    state.ak ^= state.bn;
    state.bn = state.ch & ~state.ak;
    state.bn ^= state.ao;
    state.bn = state.M & ~state.bn;
    state.ao = state.bq & ~state.ak;
    state.ao ^= state.bG;
    state.aT &= ~state.ak;
    state.aT ^= state.aN;
    state.aT = state.M & ~state.aT;
    state.aJ &= ~state.ak;
    state.aJ ^= state.bq;
    state.aN = state.ak & ~state.bp;
    state.aN ^= state.br;
    state.bV &= ~state.ak;
    state.bV ^= state.E;
    state.aT ^= state.bV;
    state.aT |= state.U;
    state.bV = state.bq & ~state.ak;
    state.bV ^= state.ch;
    state.bV &= state.M;
    state.bL |= state.ak;
    state.bL ^= state.az;
    state.bV ^= state.bL;
    state.aT ^= state.bV;
    state.l ^= state.aT;
    state.an &= ~state.ak;
    state.an ^= state.bY;
    state.F ^= state.an;
    // an is F OR ad, so aT on the next step is F AND NOT ad; bV is ad AND F, which makes bL equal
    // ad AND NOT F.
    state.an = state.F | state.ad;
    state.aT = state.an & ~state.ad;
    state.bV = state.ad & state.F;
    state.bL = state.ad & ~state.bV;
    state.az = state.F & ~state.ad;
    // bG is F XOR ad, and bM is ad AND NOT F, the same value bL took two steps before.
    state.bG = state.F ^ state.ad;
    state.bM = state.ad & ~state.F;
    state.aS &= ~state.ak;
    state.aS ^= state.be;
    state.be = state.ak | state.ci;
    state.be ^= state.bw;
    state.be = state.M & ~state.be;
    state.be ^= state.aJ;
    state.aG |= state.ak;
    state.aG ^= state.bF;
    state.aG ^= state.bA;
    state.bF = state.ak & ~state.a;
    state.bF ^= state.ch;
    state.bF &= state.M;
    state.bF ^= state.aN;
    state.bF |= state.U;
    state.bF ^= state.be;
    state.j ^= state.bF;
    state.cd &= ~state.ak;
    state.cd ^= state.aD;
    state.cd = state.M & ~state.cd;
    state.cd ^= state.ao;
    state.bc |= state.ak;
    state.bc ^= state.bp;
    state.bn ^= state.bc;
    state.aB = state.ak & ~state.aB;
    state.aB ^= state.bY;
    state.B ^= state.aB;
    state.aB = state.a & ~state.ak;
    state.aB ^= state.bN;
    state.aB = state.M & ~state.aB;
    state.bO &= ~state.ak;
    state.bO ^= state.bR;
    // P takes in bO; among the H and P products below, bO, bR, bY, bp and ao are all H AND P and
    // later change separately.
    state.P ^= state.bO;
    state.bO = state.H & state.P;
    state.bR = state.H & state.P;
    state.bN = state.H & ~state.P;
    state.bY = state.H & state.P;
    // (H AND NOT P) XOR P equals H OR P.
    state.bc = state.H & ~state.P;
    state.bc ^= state.P;
    state.bp = state.H & state.P;
    state.ao = state.H & state.P;
    state.bq |= state.ak;
    state.bq ^= state.aO;
    state.aB ^= state.bq;
    state.aB &= ~state.U;
    state.aB ^= state.cd;
    // aj takes in aB; aB is reused at once as aj XOR F and is later cleared where x is set.
    state.aj ^= state.aB;
    state.aB = state.aj ^ state.F;
    state.br |= state.ak;
    state.br ^= state.ci;
    state.br = state.M & ~state.br;
    state.br ^= state.aS;
    state.br |= state.U;
    state.br ^= state.bn;
    state.br ^= state.ah;
    state.bo |= state.ah;
    state.bo ^= state.ax;
    // aa takes in bo, and bo is then rebuilt as (K AND NOT (C OR aa)) XOR aa.
    state.aa ^= state.bo;
    state.bo = state.C | state.aa;
    state.bo = state.K & ~state.bo;
    state.bo ^= state.aa;
    // ax is aa AND NOT C, so bn on the next step, aa AND NOT ax, equals aa AND C.
    state.ax = state.aa & ~state.C;
    state.bn = state.aa & ~state.ax;
    state.aS = state.S | state.bn;
    state.ci = state.K & state.ax;
    state.ci ^= state.ax;
    state.bW ^= state.ax;
    state.bW &= ~state.S;
    state.bW ^= state.bt;
    state.bW = state.g & state.bW;
    state.cd = state.K & state.ax;
    state.bz ^= state.ax;
    state.bW ^= state.bz;
    state.bW &= ~state.ai;
    state.bz = state.K & ~state.aa;
    state.aY ^= state.aa;
    state.aY &= ~state.S;
    state.aY ^= state.aa;
    state.aY = state.g & state.aY;
    state.aY ^= state.bo;
    state.aY |= state.ai;
    state.bo = state.aa & ~state.S;
    state.bo ^= state.ci;
    state.bo = state.g & state.bo;
    state.bo ^= state.bi;
    state.bo |= state.ai;
    state.bi = state.C & ~state.aa;
    state.bq = state.K & ~state.bi;
    state.bq ^= state.aa;
    state.bq |= state.S;
    state.bq ^= state.cd;
    state.bq = state.g & state.bq;
    state.cd = state.K & ~state.bi;
    state.cd &= ~state.S;
    state.aO = state.bi & ~state.S;
    state.bi = state.K & state.bi;
    state.bi ^= state.C;
    state.bi &= state.S;
    state.bi = state.g & ~state.bi;
    state.aD = state.C & state.aa;
    state.bF = state.K & state.aD;
    state.bF ^= state.aa;
    state.bF &= ~state.S;
    state.bF ^= state.ci;
    state.bF = state.g & ~state.bF;
    state.aD ^= state.K;
    state.aD &= state.S;
    state.aD ^= state.bt;
    state.aD = state.g & state.aD;
    // bt is C XOR aa, aS is then bt XOR K, the parity of all three, and ci adds S to that parity.
    state.bt = state.C ^ state.aa;
    state.ci = state.K & ~state.bt;
    state.ci ^= state.bn;
    state.aS ^= state.ci;
    state.aD ^= state.aS;
    state.aS = state.bt ^ state.K;
    state.ci = state.aS ^ state.S;
    state.bi ^= state.ci;
    state.aY ^= state.bi;
    // d takes in aY, and bc is then cleared wherever d is set.
    state.d ^= state.aY;
    state.bc &= ~state.d;
    state.aY = state.d & state.H;
    state.bz ^= state.bt;
    state.cd ^= state.bz;
    state.bF ^= state.cd;
    state.bo ^= state.bF;
    // f takes in bo; the steps after it give the basic pairs of f and Z: cd and bz are both f AND
    // NOT Z, bi is f AND Z, and ci is Z AND NOT f.
    state.f ^= state.bo;
    state.bo = state.f ^ state.Z;
    state.bF = state.f | state.Z;
    state.cd = state.bF & ~state.Z;
    state.bz = state.f & ~state.Z;
    state.bi = state.Z & state.f;
    state.ci = state.Z & ~state.bi;
    state.bn = state.K & state.bt;
    state.bn ^= state.ax;
    state.aO ^= state.bn;
    state.bn = state.g & state.aO;
    state.bn ^= state.aO;
    state.bn |= state.ai;
    state.bn ^= state.aD;
    // x takes in bn, and aB is then cleared wherever x is set.
    state.x ^= state.bn;
    state.aB &= ~state.x;
    state.bn = state.K & ~state.bt;
    state.bn ^= state.bt;
    state.bn |= state.S;
    state.bn ^= state.aS;
    state.bq ^= state.bn;
    state.bW ^= state.bq;
    state.r ^= state.bW;
    state.bx = state.L & ~state.bx;
    state.bx ^= state.aE;
    state.bv ^= state.bx;
    // e takes in bv; the long run below builds products of e, A, Q and ag that are folded into al,
    // ab, J and X.
    state.e ^= state.bv;
    state.bT |= state.e;
    state.bT ^= state.bX;
    state.bT = state.m & ~state.bT;
    // bX is A AND e, so bv on the next step, e AND NOT bX, equals e AND NOT A.
    state.bX = state.A & state.e;
    state.bv = state.e & ~state.bX;
    state.bx = state.Q | state.bv;
    state.bx ^= state.bX;
    state.aE = state.ag | state.bx;
    state.bW = state.ag | state.bv;
    state.av ^= state.bv;
    state.bv ^= state.Q;
    state.bq = state.Q | state.bX;
    state.bq ^= state.e;
    state.aV ^= state.bX;
    state.aV |= state.ag;
    state.aV ^= state.bq;
    // (Q OR bX) XOR bX leaves Q AND NOT bX before ag is ORed in.
    state.bq = state.Q | state.bX;
    state.bq ^= state.bX;
    state.bq |= state.ag;
    state.bn = state.Q | state.bX;
    state.aS = state.aX & state.e;
    state.aS ^= state.cc;
    state.aS = state.m & ~state.aS;
    state.bt = state.e & ~state.Q;
    state.aD = state.ag | state.bt;
    state.aD ^= state.bv;
    state.aX &= ~state.e;
    state.aX ^= state.bH;
    state.bT ^= state.aX;
    state.cc |= state.e;
    state.cc ^= state.bm;
    state.bm = state.A & ~state.e;
    state.aZ |= state.e;
    state.aZ ^= state.bQ;
    state.aS ^= state.aZ;
    state.bE &= state.e;
    state.bE ^= state.bH;
    // bH becomes A XOR e only after aX and bE have read its previous value.
    state.bH = state.A ^ state.e;
    state.bn ^= state.bH;
    state.bn &= ~state.ag;
    state.aZ = state.bH & ~state.Q;
    state.aX = state.Q | state.bH;
    state.aX ^= state.bm;
    state.au ^= state.aX;
    state.aX = state.bH & ~state.Q;
    state.aX ^= state.A;
    state.aU &= ~state.e;
    state.aU ^= state.bQ;
    state.aU &= state.m;
    state.aU ^= state.cc;
    state.cc = state.ag & ~state.aU;
    state.cc ^= state.bT;
    // al takes in cc; aU then continues with ag's bits cleared and is folded into ab.
    state.al ^= state.cc;
    state.aU &= ~state.ag;
    state.aU ^= state.bT;
    state.ab ^= state.aU;
    // aU and bT are both ab OR D; cc becomes (ab OR D) XOR D, which is ab AND NOT D, and bQ is D
    // XOR ab.
    state.aU = state.ab | state.D;
    state.bT = state.ab | state.D;
    state.cc = state.ab | state.D;
    state.cc ^= state.D;
    state.bQ = state.D ^ state.ab;
    state.aW &= ~state.e;
    state.aW ^= state.cg;
    state.aW &= state.m;
    state.aW ^= state.bE;
    state.bE = state.ag | state.aW;
    state.bE ^= state.aS;
    // J takes in bE; bE is reused at once as d AND NOT J, so cg on the next step, d AND NOT bE, is
    // d AND J.
    state.J ^= state.bE;
    state.bE = state.d & ~state.J;
    state.cg = state.d & ~state.bE;
    state.bm = state.J & state.d;
    state.bv = state.J & ~state.d;
    state.aO = state.d | state.bv;
    state.ax = state.bv & state.l;
    state.be = state.bv & state.l;
    // aN and ch are the XOR and OR of J and d, so aJ and bw, both l AND NOT ch, are set only where
    // l is set and J and d are both clear.
    state.aN = state.J ^ state.d;
    state.ch = state.J | state.d;
    state.aJ = state.l & ~state.ch;
    state.bw = state.l & ~state.ch;
    state.cf = state.ch & state.l;
    state.aW &= state.ag;
    state.aW ^= state.aS;
    state.X ^= state.aW;
    state.aW = state.e & ~state.Q;
    state.aW ^= state.bH;
    state.bq ^= state.aW;
    state.aW = state.e & ~state.A;
    state.aS = state.aW & ~state.Q;
    state.aS ^= state.bX;
    // (aW AND NOT Q) XOR aW keeps aW AND Q: for aW=1100 and Q=1010 it is 0100 XOR 1100 = 1000.
    state.bZ = state.aW & ~state.Q;
    state.bZ ^= state.aW;
    state.bn ^= state.bZ;
    // aW is narrowed in place to aW AND NOT Q before bH is XORed in, unlike bZ, which kept the Q
    // bits.
    state.aW = state.aW & ~state.Q;
    state.aW ^= state.bH;
    state.aE ^= state.aW;
    state.aW = state.e & ~state.Q;
    state.aW ^= state.bX;
    state.aW &= ~state.ag;
    // bX becomes e OR A, so bH, (bX AND NOT Q) XOR bX, equals bX AND Q before being masked by ag.
    state.bX = state.e | state.A;
    state.aW ^= state.bX;
    state.bH = state.bX & ~state.Q;
    state.bH ^= state.bX;
    state.bH = state.ag & state.bH;
    state.bH ^= state.bt;
    // (Q OR bX) XOR bX is Q AND NOT bX, the Q bits where neither e nor A is set.
    state.bt = state.Q | state.bX;
    state.bt ^= state.bX;
    state.bZ = state.ag | state.bt;
    state.bZ ^= state.bx;
    state.bW ^= state.bt;
    state.bx = state.bt & state.ag;
    state.bC = state.bX & ~state.e;
    state.aH ^= state.bC;
    state.bx ^= state.bC;
    state.bC = state.ag | state.bC;
    state.bC ^= state.bt;
    state.aZ ^= state.bX;
    state.aZ = state.ag | state.aZ;
    state.aZ ^= state.av;
    state.aP = state.L & ~state.aP;
    state.aP ^= state.aK;
    state.aw ^= state.aP;
    // c takes in aw; the block below forms products of c, O, y and G, reusing aw, aP, aK, av, bX
    // and others for intermediate values.
    state.c ^= state.aw;
    state.aw = state.A & ~state.c;
    state.aw ^= state.c;
    state.aP = state.c & ~state.O;
    state.aK = state.c ^ state.O;
    state.av = state.c & ~state.y;
    state.bX = state.av & ~state.O;
    state.bs ^= state.av;
    state.bs = state.G & ~state.bs;
    state.av = state.c & ~state.k;
    state.bt = state.O | state.c;
    state.bI = state.y & state.c;
    state.aL = state.bI & ~state.O;
    state.bX ^= state.bI;
    state.bX = state.G | state.bX;
    state.bt ^= state.bI;
    state.bt ^= state.G;
    state.bU = state.c & ~state.bI;
    state.bh = state.O | state.bU;
    // bg = bh AND NOT G must be taken first, because the next step overwrites bh with bh OR G.
    state.bg = state.bh & ~state.G;
    state.bh = state.bh | state.G;
    state.aP ^= state.bU;
    state.bd = state.bI & ~state.G;
    state.aA = state.c & ~state.G;
    state.bk = state.y & ~state.c;
    state.bl = state.bk & ~state.O;
    state.bB = state.bk & ~state.O;
    state.bB ^= state.c;
    state.bB = state.G & state.bB;
    state.bB ^= state.bU;
    state.aR ^= state.bk;
    state.aR &= ~state.G;
    // bk is y OR c; bl reads it, then it grows to O OR y OR c and later to that value OR G.
    state.bk = state.y | state.c;
    state.bl ^= state.bk;
    state.aA ^= state.bl;
    state.bl = state.O | state.bk;
    state.bl ^= state.bI;
    state.bl = state.bl | state.G;
    state.bl ^= state.bk;
    state.bk = state.O | state.bk;
    state.bs ^= state.bk;
    state.bd ^= state.bk;
    state.bk = state.bk | state.G;
    state.bI = state.c & ~state.O;
    state.ar = state.bI & ~state.G;
    state.ar ^= state.aK;
    // aK is y XOR c here; after as, bP, n, ap and aL read it, it is XORed with O, giving the
    // three-way parity that goes into bg.
    state.aK = state.y ^ state.c;
    state.as = state.O | state.aK;
    state.as = state.as | state.G;
    state.bP = state.O | state.aK;
    state.bP ^= state.c;
    state.as ^= state.bP;
    state.n ^= state.aK;
    state.bk ^= state.n;
    state.n = state.aK & ~state.O;
    state.n = state.G & state.n;
    state.n ^= state.bI;
    state.ap ^= state.aK;
    state.aR ^= state.ap;
    state.aL ^= state.aK;
    state.bX ^= state.aL;
    state.aK ^= state.O;
    state.bg ^= state.aK;
    // bj keeps only the bits where L is clear before bD is XORed in.
    state.bj = state.bj & ~state.L;
    state.bj ^= state.bD;
    state.bA = state.bj & ~state.bA;
    state.bA ^= state.bK;
    state.bK = state.ah & state.bA;
    state.bK ^= state.s;
    state.I ^= state.bK;
    state.aZ = state.I | state.aZ;
    state.aZ ^= state.aH;
    state.bC = state.bC & ~state.I;
    state.bC ^= state.bx;
    state.bC = state.Y & ~state.bC;
    state.bx = state.A & state.I;
    state.aH = state.bx & ~state.k;
    // bK is I OR c, so bD, bK AND NOT c, equals I AND NOT c before aK and aL are taken from it.
    state.bK = state.I | state.c;
    state.bj = state.bK | state.k;
    state.bD = state.bK & ~state.c;
    state.aK = state.A & ~state.bD;
    state.aL = state.A & ~state.bD;
    state.bD = state.A & ~state.bD;
    state.bD ^= state.c;
    state.bD &= ~state.k;
    state.ap = state.A & ~state.bK;
    state.ap = state.k | state.ap;
    // bI is c AND I, so at, (A AND bI) XOR bI, equals bI AND NOT A.
    state.bI = state.c & state.I;
    state.aL ^= state.bI;
    state.bP = state.aL & ~state.k;
    state.cb = state.c & ~state.bI;
    state.at = state.A & state.bI;
    state.at ^= state.bI;
    state.bj ^= state.at;
    state.bW = state.bW & ~state.I;
    state.bW ^= state.aD;
    state.bW = state.Y & ~state.bW;
    state.bW ^= state.aZ;
    // V takes in bW, and bW is reused at once as V AND an.
    state.V ^= state.bW;
    state.bW = state.V & state.an;
    state.aX = state.aX & ~state.I;
    state.aX ^= state.bH;
    state.aX = state.Y & ~state.aX;
    // bH is I AND NOT c; aZ then becomes (A AND bH) XOR bI, is folded into aH, and is only
    // afterwards masked by aI.
    state.bH = state.I & ~state.c;
    state.aZ = state.A & state.bH;
    state.aZ ^= state.bI;
    state.aH ^= state.aZ;
    state.aH = state.aI & state.aH;
    state.aH ^= state.bj;
    state.aH &= ~state.bb;
    state.aZ = state.aI & state.aZ;
    state.bj = state.A & state.bH;
    state.bj ^= state.bK;
    state.bj |= state.k;
    state.bj ^= state.aw;
    state.bj = state.aI & ~state.bj;
    state.aS = state.I | state.aS;
    state.aS ^= state.bq;
    state.aX ^= state.aS;
    // v takes in aX; aS and aX both become D AND NOT (f XOR v), and bq, (v AND NOT f) XOR f,
    // equals v OR f.
    state.v ^= state.aX;
    state.aX = state.f ^ state.v;
    state.aS = state.D & ~state.aX;
    state.aX = state.D & ~state.aX;
    state.bq = state.v & ~state.f;
    state.bq ^= state.f;
    state.aw = state.A & ~state.I;
    state.aw ^= state.bI;
    state.bP ^= state.aw;
    state.bP = state.aI & ~state.bP;
    state.aw = state.A & ~state.I;
    state.aw ^= state.c;
    state.aw &= ~state.k;
    state.aw ^= state.aL;
    state.aw = state.aI & state.aw;
    state.aL = state.c & ~state.I;
    state.bI = state.A & state.aL;
    state.bI ^= state.I;
    state.bI |= state.k;
    state.bK = state.aL ^ state.A;
    state.aD = state.k & state.bK;
    state.aD ^= state.bx;
    state.aD = state.aI & state.aD;
    state.bx = state.bK & ~state.k;
    state.av ^= state.bK;
    state.aw ^= state.av;
    state.aw &= ~state.bb;
    state.aL = state.A & state.aL;
    state.bI ^= state.aL;
    state.bI = state.aI & state.bI;
    state.aL = state.I ^ state.c;
    state.av = state.A & ~state.aL;
    state.av ^= state.bH;
    state.av = state.k & state.av;
    state.av ^= state.at;
    state.av = state.aI & ~state.av;
    state.bx ^= state.aL;
    state.aD ^= state.bx;
    state.aD |= state.bb;
    state.bx = state.aL ^ state.k;
    state.bP ^= state.bx;
    state.aw ^= state.bP;
    // N takes in aw; the block below combines N with F, V, al, aj, ad and x, and pairs such as bx
    // and bP start from the same product before changing separately.
    state.N ^= state.aw;
    state.aw = state.N | state.F;
    state.aw &= ~state.V;
    state.bP = state.F & ~state.N;
    state.bW ^= state.bP;
    state.bW = state.al & ~state.bW;
    state.bP = state.N | state.F;
    state.bP ^= state.an;
    state.bx = state.bP & state.V;
    state.bP &= state.V;
    state.at = state.N | state.F;
    state.at ^= state.bV;
    state.bH = state.V & ~state.at;
    state.bG = state.N | state.bG;
    state.bG ^= state.F;
    // (aj AND NOT N) XOR aj leaves aj AND N.
    state.by = state.aj & ~state.N;
    state.by ^= state.aj;
    state.ce = state.by & ~state.F;
    state.aQ = state.by & ~state.x;
    state.aq = state.an & ~state.N;
    state.aq ^= state.aT;
    state.bP ^= state.aq;
    state.bP = state.al & ~state.bP;
    // (N OR aj) XOR aj leaves N AND NOT aj; ay and aq both take it masked by F.
    state.aq = state.N | state.aj;
    state.aq ^= state.aj;
    state.ay = state.aq & state.F;
    state.aq &= state.F;
    state.am = state.N | state.bL;
    state.aC = state.V | state.am;
    state.aC ^= state.at;
    state.bW ^= state.aC;
    state.bx ^= state.am;
    state.bx = state.al & ~state.bx;
    state.bL = state.N | state.bL;
    state.bL ^= state.an;
    state.bH ^= state.bL;
    state.am = state.F & ~state.N;
    state.am ^= state.bM;
    state.am &= ~state.V;
    state.am ^= state.bL;
    state.am = state.al & state.am;
    state.aC = state.az & ~state.N;
    state.aC ^= state.ad;
    state.aw ^= state.aC;
    state.bP ^= state.aw;
    state.aw = state.az & ~state.N;
    state.at = state.N | state.aj;
    state.at = state.F & ~state.at;
    state.at = state.x | state.at;
    state.bu = state.N | state.an;
    state.ae = state.N | state.aT;
    state.ae ^= state.bV;
    state.ae = state.V & ~state.ae;
    state.ae ^= state.bu;
    state.am ^= state.ae;
    state.an ^= state.N;
    state.an = state.an & state.V;
    // (N OR aT) XOR aT is N AND NOT aT.
    state.ae = state.N | state.aT;
    state.ae ^= state.aT;
    state.an ^= state.ae;
    state.an = state.al & state.an;
    state.bu = state.ae & ~state.V;
    state.bu ^= state.bL;
    state.bx ^= state.bu;
    state.az = state.az & ~state.N;
    state.az ^= state.bV;
    state.bV = state.V & ~state.az;
    state.bV ^= state.bG;
    state.bG = state.N | state.ad;
    state.bG = state.V & ~state.bG;
    state.bG ^= state.aC;
    state.an ^= state.bG;
    state.bG = state.N | state.aj;
    state.aC = state.V & ~state.N;
    state.aC ^= state.aw;
    state.aC = state.al & ~state.aC;
    state.aC ^= state.bV;
    // bV becomes aj XOR N, which both ce and bM take in.
    state.bV = state.aj ^ state.N;
    state.ce ^= state.bV;
    state.ce = state.x | state.ce;
    state.aT ^= state.N;
    state.aT &= state.V;
    state.aT ^= state.ae;
    state.aT = state.al & ~state.aT;
    state.aT ^= state.bH;
    state.bH = state.bM ^ state.N;
    state.bH = state.V & ~state.bH;
    state.bH ^= state.az;
    state.bH = state.al & state.bH;
    state.bM = state.bM & ~state.N;
    state.bM ^= state.F;
    state.bM = state.V & ~state.bM;
    state.bH ^= state.bM;
    state.bM = state.aj & ~state.N;
    state.bM = state.F | state.bM;
    state.bM ^= state.bV;
    state.bM = state.x | state.bM;
    state.aK ^= state.aL;
    state.ap ^= state.aK;
    state.bj ^= state.ap;
    state.ap = state.k & state.aL;
    state.ap ^= state.bK;
    state.bI ^= state.ap;
    state.aD ^= state.bI;
    // R takes in aD; the block below combines R with f, Z, bF, bi, bz, br, J and B to update U, g
    // and u.
    state.R ^= state.aD;
    // bF still holds f OR Z, so aD and the new bI start as (f OR Z) AND NOT R.
    state.aD = state.bF & ~state.R;
    state.bI = state.bF & ~state.R;
    state.bI ^= state.cd;
    state.ap = state.br & state.bI;
    state.bK = state.bi & ~state.R;
    state.bK = state.br & state.bK;
    state.aK = state.bz & ~state.R;
    state.aK ^= state.ci;
    state.aK = state.J & ~state.aK;
    state.az = state.R | state.f;
    state.az ^= state.Z;
    state.az = state.br & state.az;
    state.ae = state.f & ~state.R;
    state.ae ^= state.Z;
    state.aw = state.f & ~state.R;
    state.aw ^= state.bF;
    state.aw = state.br & state.aw;
    state.bu = state.f & ~state.R;
    state.bu ^= state.cd;
    state.aw ^= state.bu;
    state.aw = state.J & ~state.aw;
    state.bu = state.R | state.bi;
    state.bL = state.br & ~state.bu;
    state.ba = state.bz ^ state.R;
    state.bK ^= state.ba;
    state.ba = state.bF & ~state.R;
    state.ba ^= state.f;
    state.ba |= state.br;
    state.ba ^= state.ae;
    state.bJ = state.bo ^ state.R;
    state.bJ = state.br & state.bJ;
    state.bJ ^= state.aD;
    state.bJ = state.J & ~state.bJ;
    state.bJ ^= state.ba;
    state.ba = state.R | state.bo;
    state.ba = state.br & state.ba;
    state.ba ^= state.bI;
    state.aK ^= state.ba;
    state.ba = state.f & ~state.R;
    state.ba = state.bo ^ state.ba;
    state.ba = state.br & ~state.ba;
    state.bz &= ~state.R;
    state.bz ^= state.bF;
    state.bF = state.R | state.f;
    state.bF ^= state.bi;
    state.bF |= state.br;
    state.bF ^= state.bu;
    state.bF = state.J & state.bF;
    state.bF ^= state.bK;
    state.bF = state.B & ~state.bF;
    state.cd = state.R | state.cd;
    state.cd ^= state.bi;
    state.ap ^= state.cd;
    state.cd = state.ci ^ state.R;
    state.bK = state.br & state.cd;
    state.bK ^= state.ae;
    state.ae = state.cd ^ state.br;
    state.aw ^= state.ae;
    state.bF ^= state.aw;
    state.bF ^= state.aI;
    state.cd = state.br & ~state.cd;
    state.cd ^= state.bz;
    state.cd = state.J & state.cd;
    state.cd ^= state.ci;
    state.cd = state.B & ~state.cd;
    // (f AND NOT R) XOR f leaves f AND R.
    state.ci = state.f & ~state.R;
    state.ci ^= state.f;
    state.ba ^= state.ci;
    state.ba = state.J & ~state.ba;
    state.ba ^= state.ap;
    state.cd ^= state.ba;
    // U takes in cd, and cd is reused at once as (R OR Z) XOR bi.
    state.U ^= state.cd;
    state.cd = state.R | state.Z;
    state.cd ^= state.bi;
    state.az ^= state.cd;
    state.az = state.J & ~state.az;
    state.az ^= state.bK;
    state.az &= state.B;
    state.az ^= state.bJ;
    // g takes in az, and az is then reset to R OR f for bL.
    state.g ^= state.az;
    state.az = state.R | state.f;
    state.bL ^= state.az;
    state.bo &= ~state.R;
    state.bo = state.J & state.bo;
    state.bo ^= state.bL;
    state.bo = state.B & state.bo;
    state.bo ^= state.aK;
    state.u ^= state.bo;
    state.aL = state.A & state.aL;
    state.aL ^= state.cb;
    state.aZ ^= state.aL;
    state.aZ |= state.bb;
    state.aZ ^= state.bj;
    // T takes in aZ; bj becomes (ab OR T OR D) XOR D, that is (ab OR T) AND NOT D.
    state.T ^= state.aZ;
    state.aZ = state.T | state.D;
    state.bj = state.ab | state.aZ;
    state.bj ^= state.D;
    // aL is (ab OR T) XOR T, which is ab AND NOT T, and cb is T AND NOT ab; these are the last
    // writes, so apply returns with them left in the state.
    state.aL = state.ab | state.T;
    state.aL ^= state.T;
    state.cb = state.T & ~state.ab;
  }
}
