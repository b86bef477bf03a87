package com.valsavio.jcomposecountrycodepicker;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ac = 0x7f070078;

    public static int ad = 0x7f070079;

    public static int ae = 0x7f07007a;

    public static int af = 0x7f07007b;

    public static int ag = 0x7f07007c;

    public static int ai = 0x7f07007d;

    public static int al = 0x7f07007e;

    public static int am = 0x7f07007f;

    public static int ao = 0x7f070080;

    public static int aq = 0x7f070081;

    public static int ar = 0x7f070082;

    public static int as = 0x7f070083;

    public static int at = 0x7f070084;

    public static int au = 0x7f070085;

    public static int aw = 0x7f070088;

    public static int ax = 0x7f070089;

    public static int az = 0x7f07008a;

    public static int ba = 0x7f07008b;

    public static int bb = 0x7f07008d;

    public static int bd = 0x7f07008e;

    public static int be = 0x7f07008f;

    public static int bf = 0x7f070090;

    public static int bg = 0x7f070091;

    public static int bh = 0x7f070092;

    public static int bi = 0x7f070093;

    public static int bj = 0x7f070094;

    public static int bl = 0x7f070095;

    public static int bm = 0x7f070096;

    public static int bn = 0x7f070097;

    public static int bo = 0x7f070098;

    public static int bq = 0x7f070099;

    public static int br = 0x7f07009a;

    public static int bs = 0x7f07009b;

    public static int bt = 0x7f07009c;

    public static int bv = 0x7f0700a5;

    public static int bw = 0x7f0700a6;

    public static int by = 0x7f0700a7;

    public static int bz = 0x7f0700a8;

    public static int ca = 0x7f0700a9;

    public static int cc = 0x7f0700aa;

    public static int cd = 0x7f0700ab;

    public static int cf = 0x7f0700ac;

    public static int cg = 0x7f0700ad;

    public static int ch = 0x7f0700ae;

    public static int ci = 0x7f0700af;

    public static int ck = 0x7f0700b0;

    public static int cl = 0x7f0700b1;

    public static int cm = 0x7f0700b2;

    public static int cn = 0x7f0700b3;

    public static int co = 0x7f0700b4;

    public static int cp = 0x7f0700c8;

    public static int cr = 0x7f0700c9;

    public static int cu = 0x7f0700ca;

    public static int cv = 0x7f0700cb;

    public static int cw = 0x7f0700cc;

    public static int cx = 0x7f0700cd;

    public static int cy = 0x7f0700ce;

    public static int cz = 0x7f0700cf;

    public static int de = 0x7f0700d0;

    public static int dg = 0x7f0700d6;

    public static int dj = 0x7f0700d7;

    public static int dk = 0x7f0700d8;

    public static int dm = 0x7f0700d9;

    public static int dz = 0x7f0700da;

    public static int ea = 0x7f0700db;

    public static int ec = 0x7f0700dc;

    public static int ee = 0x7f0700dd;

    public static int eg = 0x7f0700de;

    public static int eh = 0x7f0700df;

    public static int er = 0x7f0700e0;

    public static int es = 0x7f0700e1;

    public static int esct = 0x7f0700e2;

    public static int esga = 0x7f0700e3;

    public static int et = 0x7f0700e4;

    public static int eu = 0x7f0700e5;

    public static int fi = 0x7f0700e6;

    public static int fj = 0x7f0700e7;

    public static int fk = 0x7f0700e8;

    public static int fm = 0x7f0700e9;

    public static int fo = 0x7f0700ea;

    public static int fr = 0x7f0700eb;

    public static int ga = 0x7f0700ec;

    public static int gb = 0x7f0700ed;

    public static int gbeng = 0x7f0700ee;

    public static int gbnir = 0x7f0700ef;

    public static int gbsct = 0x7f0700f0;

    public static int gbwls = 0x7f0700f1;

    public static int gd = 0x7f0700f2;

    public static int ge = 0x7f0700f3;

    public static int gf = 0x7f0700f4;

    public static int gg = 0x7f0700f5;

    public static int gh = 0x7f0700f6;

    public static int gi = 0x7f0700f7;

    public static int gl = 0x7f0700f8;

    public static int gm = 0x7f0700f9;

    public static int gn = 0x7f0700fa;

    public static int gp = 0x7f0700fd;

    public static int gq = 0x7f0700fe;

    public static int gr = 0x7f0700ff;

    public static int gs = 0x7f070100;

    public static int gt = 0x7f070101;

    public static int gu = 0x7f070102;

    public static int gw = 0x7f070103;

    public static int gy = 0x7f070104;

    public static int hk = 0x7f070105;

    public static int hm = 0x7f070106;

    public static int hn = 0x7f070107;

    public static int hr = 0x7f070108;

    public static int ht = 0x7f070109;

    public static int hu = 0x7f07010a;

    public static int ic = 0x7f07010b;

    public static int ic_do = 0x7f07011f;

    public static int id = 0x7f070144;

    public static int ie = 0x7f070145;

    public static int il = 0x7f070146;

    public static int im = 0x7f070147;

    public static int in = 0x7f070148;

    public static int io = 0x7f070149;

    public static int iq = 0x7f07014a;

    public static int ir = 0x7f07014b;

    public static int is = 0x7f07014c;

    public static int it = 0x7f07014d;

    public static int je = 0x7f07014e;

    public static int jm = 0x7f07014f;

    public static int jo = 0x7f070150;

    public static int jp = 0x7f070151;

    public static int ke = 0x7f070152;

    public static int kg = 0x7f070153;

    public static int kh = 0x7f070154;

    public static int ki = 0x7f070155;

    public static int km = 0x7f070156;

    public static int kn = 0x7f070157;

    public static int kp = 0x7f070158;

    public static int kr = 0x7f070159;

    public static int kw = 0x7f07015a;

    public static int ky = 0x7f07015b;

    public static int kz = 0x7f07015c;

    public static int la = 0x7f07015d;

    public static int lb = 0x7f07015e;

    public static int lc = 0x7f07015f;

    public static int li = 0x7f070160;

    public static int lk = 0x7f070161;

    public static int lr = 0x7f070162;

    public static int ls = 0x7f070163;

    public static int lt = 0x7f070164;

    public static int lu = 0x7f070165;

    public static int lv = 0x7f070166;

    public static int ly = 0x7f070167;

    public static int ma = 0x7f070173;

    public static int mc = 0x7f07017e;

    public static int md = 0x7f07017f;

    public static int me = 0x7f070180;

    public static int mf = 0x7f070181;

    public static int mg = 0x7f070182;

    public static int mh = 0x7f070183;

    public static int mk = 0x7f070184;

    public static int ml = 0x7f070185;

    public static int mm = 0x7f070186;

    public static int mn = 0x7f070187;

    public static int mo = 0x7f070188;

    public static int mp = 0x7f070189;

    public static int mq = 0x7f07018a;

    public static int mr = 0x7f07018b;

    public static int ms = 0x7f07018c;

    public static int mt = 0x7f07018d;

    public static int mu = 0x7f0701b3;

    public static int mv = 0x7f0701b4;

    public static int mw = 0x7f0701b5;

    public static int mx = 0x7f0701b6;

    public static int my = 0x7f0701b7;

    public static int mz = 0x7f0701b8;

    public static int na = 0x7f0701b9;

    public static int nc = 0x7f0701bb;

    public static int ne = 0x7f0701bc;

    public static int nf = 0x7f0701bd;

    public static int ng = 0x7f0701be;

    public static int ni = 0x7f0701bf;

    public static int nl = 0x7f0701c0;

    public static int no = 0x7f0701c1;

    public static int np = 0x7f0701cf;

    public static int nr = 0x7f0701d0;

    public static int nu = 0x7f0701d1;

    public static int nz = 0x7f0701d2;

    public static int om = 0x7f0701d3;

    public static int pa = 0x7f0701d4;

    public static int pe = 0x7f0701d5;

    public static int pf = 0x7f0701d6;

    public static int pg = 0x7f0701d7;

    public static int ph = 0x7f0701d8;

    public static int pk = 0x7f0701d9;

    public static int pl = 0x7f0701da;

    public static int pm = 0x7f0701dc;

    public static int pn = 0x7f0701dd;

    public static int pr = 0x7f0701de;

    public static int ps = 0x7f0701df;

    public static int pt = 0x7f0701e0;

    public static int pw = 0x7f0701e1;

    public static int py = 0x7f0701e2;

    public static int qa = 0x7f0701e3;

    public static int re = 0x7f0701e4;

    public static int ro = 0x7f0701e5;

    public static int rs = 0x7f0701e6;

    public static int ru = 0x7f0701e7;

    public static int rw = 0x7f0701e8;

    public static int sa = 0x7f0701e9;

    public static int sb = 0x7f0701ea;

    public static int sc = 0x7f0701eb;

    public static int sd = 0x7f0701ec;

    public static int se = 0x7f0701ed;

    public static int sg = 0x7f0701ee;

    public static int sh = 0x7f0701ef;

    public static int si = 0x7f0701f0;

    public static int sj = 0x7f0701f1;

    public static int sk = 0x7f0701f2;

    public static int sl = 0x7f0701f3;

    public static int sm = 0x7f0701f4;

    public static int sn = 0x7f0701f5;

    public static int so = 0x7f0701f6;

    public static int sr = 0x7f0701f7;

    public static int ss = 0x7f0701f8;

    public static int st = 0x7f0701f9;

    public static int sv = 0x7f0701fa;

    public static int sx = 0x7f0701fb;

    public static int sy = 0x7f0701fc;

    public static int sz = 0x7f0701fd;

    public static int ta = 0x7f0701fe;

    public static int tc = 0x7f0701ff;

    public static int td = 0x7f070200;

    public static int tf = 0x7f070202;

    public static int tg = 0x7f070203;

    public static int th = 0x7f070204;

    public static int tj = 0x7f070205;

    public static int tk = 0x7f070206;

    public static int tl = 0x7f070207;

    public static int tm = 0x7f070208;

    public static int tn = 0x7f070209;

    public static int to = 0x7f07020a;

    public static int tr = 0x7f07020d;

    public static int tt = 0x7f07020e;

    public static int tv = 0x7f07020f;

    public static int tw = 0x7f070210;

    public static int tz = 0x7f070211;

    public static int ua = 0x7f070212;

    public static int ug = 0x7f070213;

    public static int um = 0x7f070214;

    public static int un = 0x7f070215;

    public static int us = 0x7f070216;

    public static int uy = 0x7f070217;

    public static int uz = 0x7f070218;

    public static int va = 0x7f070219;

    public static int vc = 0x7f07021a;

    public static int ve = 0x7f07021b;

    public static int vg = 0x7f07021c;

    public static int vi = 0x7f07021d;

    public static int vn = 0x7f07021e;

    public static int vu = 0x7f07021f;

    public static int wf = 0x7f070220;

    public static int ws = 0x7f070221;

    public static int xk = 0x7f070222;

    public static int xx = 0x7f070223;

    public static int ye = 0x7f070224;

    public static int yt = 0x7f070225;

    public static int za = 0x7f070226;

    public static int zm = 0x7f070227;

    public static int zw = 0x7f070228;

    private drawable() {
    }
  }

  public static final class string {
    public static int afganistan_hint = 0x7f11001b;

    public static int afghanistan = 0x7f11001c;

    public static int aland_islands = 0x7f11001d;

    public static int aland_islands_hint = 0x7f11001e;

    public static int albania = 0x7f11001f;

    public static int albania_hint = 0x7f110020;

    public static int algeria = 0x7f110021;

    public static int algeria_hint = 0x7f110022;

    public static int american_samoa = 0x7f110023;

    public static int american_samoa_hint = 0x7f110024;

    public static int andora = 0x7f110025;

    public static int andorra = 0x7f110026;

    public static int andorra_hint = 0x7f110027;

    public static int angola = 0x7f110029;

    public static int angola_hint = 0x7f11002a;

    public static int anguilla = 0x7f11002b;

    public static int anguilla_hint = 0x7f11002c;

    public static int antarctica = 0x7f11002d;

    public static int antarctica_hint = 0x7f11002e;

    public static int antigua_and_barbuda = 0x7f11002f;

    public static int antigua_and_barbuda_hint = 0x7f110030;

    public static int argentina = 0x7f110033;

    public static int argentina_hint = 0x7f110034;

    public static int armenia = 0x7f110035;

    public static int armenia_hint = 0x7f110036;

    public static int aruba = 0x7f110037;

    public static int aruba_hint = 0x7f110038;

    public static int australia = 0x7f110039;

    public static int australia_hint = 0x7f11003a;

    public static int austria = 0x7f11003b;

    public static int austria_hint = 0x7f11003c;

    public static int azerbaijan = 0x7f11003d;

    public static int azerbaijan_hint = 0x7f11003e;

    public static int bahamas = 0x7f11003f;

    public static int bahamas_hint = 0x7f110040;

    public static int bahrain = 0x7f110041;

    public static int bahrain_hint = 0x7f110042;

    public static int bangladesh = 0x7f110043;

    public static int bangladesh_hint = 0x7f110044;

    public static int barbados = 0x7f110045;

    public static int barbados_hint = 0x7f110046;

    public static int belarus = 0x7f110047;

    public static int belarus_hint = 0x7f110048;

    public static int belgium = 0x7f110049;

    public static int belgium_hint = 0x7f11004a;

    public static int belize = 0x7f11004b;

    public static int belize_hint = 0x7f11004c;

    public static int benin = 0x7f11004d;

    public static int benin_hint = 0x7f11004e;

    public static int bermuda = 0x7f11004f;

    public static int bermuda_hint = 0x7f110050;

    public static int bhutan = 0x7f110051;

    public static int bhutan_hint = 0x7f110052;

    public static int bolivia = 0x7f110053;

    public static int bolivia_hint = 0x7f110054;

    public static int bosnia = 0x7f110055;

    public static int bosnia_hint = 0x7f110056;

    public static int botswana = 0x7f110057;

    public static int botswana_hint = 0x7f110058;

    public static int brazil = 0x7f11005f;

    public static int brazil_hint = 0x7f110060;

    public static int british_indian_ocean = 0x7f110061;

    public static int brunei_darussalam = 0x7f110062;

    public static int brunei_darussalam_hint = 0x7f110063;

    public static int bulgaria = 0x7f110064;

    public static int bulgaria_hint = 0x7f110065;

    public static int burkina_faso = 0x7f110066;

    public static int burkina_faso_hint = 0x7f110067;

    public static int burundi = 0x7f110068;

    public static int burundi_hint = 0x7f110069;

    public static int cambodia = 0x7f110072;

    public static int cambodia_hint = 0x7f110073;

    public static int cameroon = 0x7f110075;

    public static int cameroon_hint = 0x7f110076;

    public static int canada = 0x7f110077;

    public static int canada_hint = 0x7f110078;

    public static int cape_verde = 0x7f110079;

    public static int cape_verde_hint = 0x7f11007a;

    public static int cayman_islands = 0x7f11007b;

    public static int cayman_islands_hint = 0x7f11007c;

    public static int central_african = 0x7f11007d;

    public static int central_african_hint = 0x7f11007e;

    public static int chad = 0x7f11007f;

    public static int chad_hint = 0x7f110080;

    public static int chile = 0x7f110084;

    public static int chile_hint = 0x7f110085;

    public static int china = 0x7f110086;

    public static int china_hint = 0x7f110087;

    public static int christmas_island = 0x7f110088;

    public static int christmas_island_hint = 0x7f110089;

    public static int cocos = 0x7f11008e;

    public static int cocos_hint = 0x7f11008f;

    public static int colombia = 0x7f110090;

    public static int colombia_hint = 0x7f110091;

    public static int comoros = 0x7f1100a5;

    public static int comoros_hint = 0x7f1100a6;

    public static int congo = 0x7f1100a7;

    public static int congo_democratic = 0x7f1100a8;

    public static int congo_democratic_hint = 0x7f1100a9;

    public static int congo_hint = 0x7f1100aa;

    public static int cook_islands = 0x7f1100ab;

    public static int cook_islands_hint = 0x7f1100ac;

    public static int costa_rica = 0x7f1100ae;

    public static int costa_rica_hint = 0x7f1100af;

    public static int cote_dlvoire = 0x7f1100b0;

    public static int cote_dlvoire_hint = 0x7f1100b1;

    public static int croatia = 0x7f1100b2;

    public static int croatia_hint = 0x7f1100b3;

    public static int cuba = 0x7f1100b4;

    public static int cuba_hint = 0x7f1100b5;

    public static int curacao = 0x7f1100b6;

    public static int curacao_hint = 0x7f1100b7;

    public static int cyprus = 0x7f1100b8;

    public static int cyprus_hint = 0x7f1100b9;

    public static int czech_republic = 0x7f1100ba;

    public static int czech_republic_hint = 0x7f1100bb;

    public static int denmark = 0x7f1100bf;

    public static int denmark_hint = 0x7f1100c0;

    public static int djibouti = 0x7f1100cf;

    public static int djibouti_hint = 0x7f1100d0;

    public static int dominica = 0x7f1100d1;

    public static int dominica_hint = 0x7f1100d2;

    public static int dominician_republic = 0x7f1100d3;

    public static int dominician_republic_hint = 0x7f1100d4;

    public static int ecuador = 0x7f1100d7;

    public static int ecuador_hint = 0x7f1100d8;

    public static int egypt = 0x7f1100d9;

    public static int egypt_hint = 0x7f1100da;

    public static int el_salvador = 0x7f1100db;

    public static int el_salvador_hint = 0x7f1100dc;

    public static int equatorial_guinea = 0x7f1100de;

    public static int equatorial_guinea_hint = 0x7f1100df;

    public static int eritrea = 0x7f1100e0;

    public static int eritrea_hint = 0x7f1100e1;

    public static int estonia = 0x7f1100e6;

    public static int estonia_hint = 0x7f1100e7;

    public static int ethiopia = 0x7f1100e8;

    public static int ethiopia_hint = 0x7f1100e9;

    public static int falkland_islands = 0x7f1100ee;

    public static int falkland_islands_hint = 0x7f1100ef;

    public static int faroe_islands = 0x7f1100f3;

    public static int faroe_islands_hint = 0x7f1100f4;

    public static int fiji = 0x7f1100f6;

    public static int fiji_hint = 0x7f1100f7;

    public static int finland = 0x7f1100f8;

    public static int finland_hint = 0x7f1100f9;

    public static int france = 0x7f1100fa;

    public static int france_hint = 0x7f1100fb;

    public static int french_guyana = 0x7f1100fc;

    public static int french_guyana_hint = 0x7f1100fd;

    public static int french_polynesia = 0x7f1100fe;

    public static int french_polynesia_hint = 0x7f1100ff;

    public static int gabon = 0x7f110100;

    public static int gabon_hint = 0x7f110101;

    public static int gambia = 0x7f110102;

    public static int gambia_hint = 0x7f110103;

    public static int georgia = 0x7f110106;

    public static int georgia_hint = 0x7f110107;

    public static int germany = 0x7f110108;

    public static int germany_hint = 0x7f110109;

    public static int ghana = 0x7f11010a;

    public static int ghana_hint = 0x7f11010b;

    public static int gibraltar = 0x7f11010c;

    public static int greece = 0x7f110112;

    public static int greece_hint = 0x7f110113;

    public static int greenland = 0x7f110114;

    public static int greenland_hint = 0x7f110115;

    public static int grenada = 0x7f110116;

    public static int grenada_hint = 0x7f110117;

    public static int guadeloupe = 0x7f110118;

    public static int guadeloupe_hint = 0x7f110119;

    public static int guam = 0x7f11011a;

    public static int guam_hint = 0x7f11011b;

    public static int guatemala = 0x7f11011c;

    public static int guatemala_hint = 0x7f11011d;

    public static int guernsey = 0x7f11011e;

    public static int guernsey_hint = 0x7f11011f;

    public static int guinea = 0x7f110120;

    public static int guinea_bissau = 0x7f110121;

    public static int guinea_bissau_hint = 0x7f110122;

    public static int guinea_hint = 0x7f110123;

    public static int guyana = 0x7f110124;

    public static int guyana_hint = 0x7f110125;

    public static int haiti = 0x7f110126;

    public static int haiti_hint = 0x7f110127;

    public static int holy_see = 0x7f110129;

    public static int honduras = 0x7f11012a;

    public static int honduras_hint = 0x7f11012b;

    public static int hong_kong = 0x7f11012c;

    public static int hong_kong_hint = 0x7f11012d;

    public static int hungary = 0x7f11012e;

    public static int hungary_hint = 0x7f11012f;

    public static int iceland = 0x7f110130;

    public static int india = 0x7f110134;

    public static int india_hint = 0x7f110135;

    public static int indonesia = 0x7f110136;

    public static int indonesia_hint = 0x7f110137;

    public static int invalid_number = 0x7f110138;

    public static int iran = 0x7f110139;

    public static int iran_hint = 0x7f11013a;

    public static int iraq = 0x7f11013b;

    public static int iraq_hint = 0x7f11013c;

    public static int ireland = 0x7f11013d;

    public static int ireland_hint = 0x7f11013e;

    public static int isle_of_man = 0x7f11013f;

    public static int israil = 0x7f110140;

    public static int israil_hint = 0x7f110141;

    public static int italia = 0x7f110142;

    public static int italia_hint = 0x7f110143;

    public static int jamaica = 0x7f110145;

    public static int jamaica_hint = 0x7f110146;

    public static int japan = 0x7f110147;

    public static int japan_hint = 0x7f110148;

    public static int jersey = 0x7f110149;

    public static int jersey_hint = 0x7f11014a;

    public static int jordan = 0x7f11014b;

    public static int jordan_hint = 0x7f11014c;

    public static int kazakhstan = 0x7f11014d;

    public static int kazakhstan_hint = 0x7f11014e;

    public static int kenya = 0x7f11014f;

    public static int kenya_hint = 0x7f110150;

    public static int kiribati = 0x7f110151;

    public static int kosovo = 0x7f110152;

    public static int kosovo_hint = 0x7f110153;

    public static int kuwait = 0x7f110154;

    public static int kuwait_hint = 0x7f110155;

    public static int kyrgyzstan = 0x7f110156;

    public static int kyrgyzstan_hint = 0x7f110157;

    public static int laos = 0x7f110159;

    public static int laos_hint = 0x7f11015a;

    public static int latvia = 0x7f11015b;

    public static int latvia_hint = 0x7f11015c;

    public static int lebanon = 0x7f11015d;

    public static int lebanon_hint = 0x7f11015e;

    public static int lesotho = 0x7f11015f;

    public static int lesotho_hint = 0x7f110160;

    public static int liberia = 0x7f110161;

    public static int liberia_hint = 0x7f110162;

    public static int libya = 0x7f110163;

    public static int libya_hint = 0x7f110164;

    public static int liechtenstein = 0x7f110165;

    public static int lithuania = 0x7f110166;

    public static int lithuania_hint = 0x7f110167;

    public static int luxembourg = 0x7f110168;

    public static int luxembourg_hint = 0x7f110169;

    public static int macau = 0x7f1101b2;

    public static int macau_hint = 0x7f1101b3;

    public static int madagascar = 0x7f1101b4;

    public static int madagascar_hint = 0x7f1101b5;

    public static int malawi = 0x7f1101b6;

    public static int malawi_hint = 0x7f1101b7;

    public static int malaysia = 0x7f1101b8;

    public static int malaysia_hint = 0x7f1101b9;

    public static int maldives = 0x7f1101ba;

    public static int maldives_hint = 0x7f1101bb;

    public static int mali = 0x7f1101bc;

    public static int mali_hint = 0x7f1101bd;

    public static int malta = 0x7f1101be;

    public static int malta_hint = 0x7f1101bf;

    public static int marocco = 0x7f1101c0;

    public static int marocco_hint = 0x7f1101c1;

    public static int marshall_islands = 0x7f1101c2;

    public static int marshall_islands_hint = 0x7f1101c3;

    public static int martinique = 0x7f1101c4;

    public static int martinique_hint = 0x7f1101c5;

    public static int mauriatana = 0x7f1101dc;

    public static int mauriatana_hint = 0x7f1101dd;

    public static int mauritius = 0x7f1101de;

    public static int mauritius_hint = 0x7f1101df;

    public static int mayotte = 0x7f1101e0;

    public static int mayotte_hint = 0x7f1101e1;

    public static int mexico = 0x7f1101e2;

    public static int mexico_hint = 0x7f1101e3;

    public static int micro = 0x7f1101e4;

    public static int micro_hint = 0x7f1101e5;

    public static int moldova = 0x7f1101e6;

    public static int moldova_hint = 0x7f1101e7;

    public static int monaco = 0x7f1101e8;

    public static int monaco_hint = 0x7f1101e9;

    public static int mongolia = 0x7f1101ea;

    public static int mongolia_hint = 0x7f1101eb;

    public static int montenegro = 0x7f1101ec;

    public static int montenegro_hint = 0x7f1101ed;

    public static int montserrat = 0x7f1101ef;

    public static int montserrat_hint = 0x7f1101f0;

    public static int mozambique = 0x7f1101f1;

    public static int mozambique_hint = 0x7f1101f2;

    public static int myanmar = 0x7f110231;

    public static int myanmar_hint = 0x7f110232;

    public static int namibia = 0x7f110233;

    public static int namibia_hint = 0x7f110234;

    public static int nauru = 0x7f110235;

    public static int nauru_hint = 0x7f110236;

    public static int nepal = 0x7f110238;

    public static int nepal_hint = 0x7f110239;

    public static int netherlands = 0x7f11023a;

    public static int netherlands_hint = 0x7f11023b;

    public static int new_caledonia = 0x7f11023c;

    public static int new_caledonia_hint = 0x7f11023d;

    public static int new_zealand = 0x7f11023e;

    public static int new_zealand_hint = 0x7f11023f;

    public static int nicaragua = 0x7f110240;

    public static int niger = 0x7f110241;

    public static int niger_hint = 0x7f110242;

    public static int nigeria = 0x7f110243;

    public static int nigeria_hint = 0x7f110244;

    public static int niue = 0x7f110245;

    public static int niue_hint = 0x7f110246;

    public static int norfolk = 0x7f110247;

    public static int norfolk_hint = 0x7f110248;

    public static int north_korea = 0x7f110249;

    public static int north_korea_hint = 0x7f11024a;

    public static int north_macedonia = 0x7f11024b;

    public static int north_macedonia_hint = 0x7f11024c;

    public static int northern_mariana = 0x7f11024d;

    public static int northern_mariana_hint = 0x7f11024e;

    public static int norway = 0x7f11024f;

    public static int norway_hint = 0x7f110250;

    public static int oman = 0x7f110253;

    public static int oman_hint = 0x7f110254;

    public static int pakistan = 0x7f110255;

    public static int pakistan_hint = 0x7f110256;

    public static int palau = 0x7f110257;

    public static int palau_hint = 0x7f110258;

    public static int panama = 0x7f110259;

    public static int panama_hint = 0x7f11025a;

    public static int papua_new_guinea = 0x7f11025b;

    public static int papua_new_guinea_hint = 0x7f11025c;

    public static int paraguay = 0x7f11025d;

    public static int paraguay_hint = 0x7f11025e;

    public static int peru = 0x7f110264;

    public static int peru_hint = 0x7f110265;

    public static int philippinies = 0x7f110266;

    public static int philippinies_hint = 0x7f110267;

    public static int pitcairn = 0x7f110268;

    public static int poland = 0x7f110269;

    public static int poland_hint = 0x7f11026a;

    public static int portugal = 0x7f11026b;

    public static int portugal_hint = 0x7f11026c;

    public static int puerto_rico = 0x7f110271;

    public static int puerto_rico_hint = 0x7f110272;

    public static int qatar = 0x7f110273;

    public static int qatar_hint = 0x7f110274;

    public static int reunion = 0x7f11027a;

    public static int reunion_hint = 0x7f11027b;

    public static int romania = 0x7f11027c;

    public static int romania_hint = 0x7f11027d;

    public static int russia = 0x7f11027f;

    public static int russia_hint = 0x7f110280;

    public static int rwanda = 0x7f110281;

    public static int rwanda_hint = 0x7f110282;

    public static int saint_barhelemy = 0x7f110283;

    public static int saint_barhelemy_hint = 0x7f110284;

    public static int saint_helena = 0x7f110285;

    public static int saint_helena_hint = 0x7f110286;

    public static int saint_kitts = 0x7f110287;

    public static int saint_kitts_hint = 0x7f110288;

    public static int saint_lucia = 0x7f110289;

    public static int saint_lucia_hint = 0x7f11028a;

    public static int saint_martin = 0x7f11028b;

    public static int saint_martin_hint = 0x7f11028c;

    public static int saint_pierre = 0x7f11028d;

    public static int saint_pierre_hint = 0x7f11028e;

    public static int saint_vincent = 0x7f11028f;

    public static int saint_vincent_hint = 0x7f110290;

    public static int samoa = 0x7f110291;

    public static int samoa_hint = 0x7f110292;

    public static int san_marino = 0x7f110293;

    public static int san_marino_hint = 0x7f110294;

    public static int sao_tome = 0x7f110295;

    public static int sao_tome_hint = 0x7f110296;

    public static int saudi_arabia = 0x7f110297;

    public static int saudi_arabia_hint = 0x7f110298;

    public static int search = 0x7f11029b;

    public static int select_country = 0x7f1102a0;

    public static int senegal = 0x7f1102a2;

    public static int senegal_hint = 0x7f1102a3;

    public static int serbia = 0x7f1102a4;

    public static int serbia_hint = 0x7f1102a5;

    public static int seychelles = 0x7f1102a6;

    public static int seychelles_hint = 0x7f1102a7;

    public static int sierra_leone = 0x7f1102ab;

    public static int sierra_leone_hint = 0x7f1102ac;

    public static int singapore = 0x7f1102ad;

    public static int singapore_hint = 0x7f1102ae;

    public static int sint_maarten = 0x7f1102af;

    public static int sint_maarten_hint = 0x7f1102b0;

    public static int siri_lanka = 0x7f1102b1;

    public static int siri_lanka_hint = 0x7f1102b2;

    public static int slovakia = 0x7f1102b3;

    public static int slovakia_hint = 0x7f1102b4;

    public static int slovenia = 0x7f1102b5;

    public static int slovenia_hint = 0x7f1102b6;

    public static int solomon_islands = 0x7f1102b7;

    public static int solomon_islands_hint = 0x7f1102b8;

    public static int somali = 0x7f1102b9;

    public static int somali_hint = 0x7f1102ba;

    public static int south_africa = 0x7f1102bb;

    public static int south_africa_hint = 0x7f1102bc;

    public static int south_korea = 0x7f1102bd;

    public static int south_korea_hint = 0x7f1102be;

    public static int south_sudan = 0x7f1102bf;

    public static int south_sudan_hint = 0x7f1102c0;

    public static int spain = 0x7f1102c1;

    public static int spain_hint = 0x7f1102c2;

    public static int state_of_palestine = 0x7f1102c3;

    public static int state_of_palestine_hint = 0x7f1102c4;

    public static int sudan = 0x7f1102c8;

    public static int sudan_hint = 0x7f1102c9;

    public static int suriname = 0x7f1102ca;

    public static int suriname_hint = 0x7f1102cb;

    public static int swaziland = 0x7f1102cc;

    public static int swaziland_hint = 0x7f1102cd;

    public static int sweden = 0x7f1102ce;

    public static int sweden_hint = 0x7f1102cf;

    public static int switzerland = 0x7f1102d1;

    public static int switzerland_hint = 0x7f1102d2;

    public static int syrian = 0x7f1102d3;

    public static int syrian_hint = 0x7f1102d4;

    public static int taijikistan = 0x7f1102d6;

    public static int taijikistan_hint = 0x7f1102d7;

    public static int taiwan = 0x7f1102d8;

    public static int taiwan_hint = 0x7f1102d9;

    public static int tazmania = 0x7f1102db;

    public static int tazmania_hint = 0x7f1102dc;

    public static int thailand = 0x7f1102e5;

    public static int thailand_hint = 0x7f1102e6;

    public static int timor_leste = 0x7f1102e7;

    public static int timor_leste_hint = 0x7f1102e8;

    public static int togo = 0x7f1102ea;

    public static int togo_hint = 0x7f1102eb;

    public static int tokelau = 0x7f1102ec;

    public static int tokelau_hint = 0x7f1102ed;

    public static int tonga = 0x7f1102ee;

    public static int tonga_hint = 0x7f1102ef;

    public static int trinidad_and_tobago = 0x7f1102f2;

    public static int trinidad_and_tobago_hint = 0x7f1102f3;

    public static int tunisia = 0x7f1102f4;

    public static int tunisia_hint = 0x7f1102f5;

    public static int turkey = 0x7f1102f6;

    public static int turkey_hint = 0x7f1102f7;

    public static int turkmenistan = 0x7f1102f8;

    public static int turkmenistan_hint = 0x7f1102f9;

    public static int turks_and_caicos = 0x7f1102fa;

    public static int turks_and_caicos_hint = 0x7f1102fb;

    public static int tuvalu = 0x7f1102fc;

    public static int tuvalu_hint = 0x7f1102fd;

    public static int uganda = 0x7f1102fe;

    public static int uganda_hint = 0x7f1102ff;

    public static int ukraina = 0x7f110300;

    public static int ukraina_hint = 0x7f110301;

    public static int united_arab_emirates = 0x7f110302;

    public static int united_arab_emirates_hint = 0x7f110303;

    public static int united_kingdom = 0x7f110304;

    public static int united_kingdom_hint = 0x7f110305;

    public static int united_states_america = 0x7f110306;

    public static int united_states_america_hint = 0x7f110307;

    public static int unkown = 0x7f110308;

    public static int uruguay = 0x7f110309;

    public static int uruguay_hint = 0x7f11030a;

    public static int uzbekistan = 0x7f11030b;

    public static int uzbekistan_hint = 0x7f11030c;

    public static int vanuatu = 0x7f11030d;

    public static int vanuatu_hint = 0x7f11030e;

    public static int venezuela = 0x7f11030f;

    public static int venezuela_hint = 0x7f110310;

    public static int vietnam = 0x7f110311;

    public static int vietnam_hint = 0x7f110312;

    public static int virgin_island_us = 0x7f110313;

    public static int virgin_islands = 0x7f110314;

    public static int virgin_islands_hint = 0x7f110315;

    public static int walli_and_fatuna = 0x7f110316;

    public static int walli_and_fatuna_hint = 0x7f110317;

    public static int yemen = 0x7f110319;

    public static int yemen_hint = 0x7f11031a;

    public static int zambia = 0x7f11031b;

    public static int zambia_hint = 0x7f11031c;

    public static int zimbabwe = 0x7f11031d;

    public static int zimbabwe_hint = 0x7f11031e;

    private string() {
    }
  }
}
