// Part of the stand-in for the bank's server, which cannot be had: social-security (社保) business.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Social security (the card is picked from the MBS3001700 account list, which
 * AccountsPayeesSettingsHandlers answers): MBS3001510 card and insured person, MBS3001520
 * contributions by year, MBS3001530 contribution levels of a year, MBS3001540 pension payouts of
 * a year, MBS3001550 the levels one can pay for a year, MBS3001560 / MBS3001570 pay a contribution. Paying is opened under a new
 * seqNb with an SMS code "sent" to the customer's mobile; the confirmation checks that code and the
 * payment password, debits the card and books the contribution with the level's subsidies.
 * Contributions earn 2% a year for each full year since they were paid (amtIntr, allIntr).
 */
final class SocialSecurityHandlers {
    private static final String PENDING = "social.pending.";
    private static final BigDecimal YEARLY_RATE = new BigDecimal("0.02");

    /** A contribution waiting for its confirmation. */
    private static final class Pending {
        SocialBook.Card card;
        SocialBook.Level level;
        String smsCode;
    }

    private SocialSecurityHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        server.register("MBS3001510", (s, req) -> cardInfo(bank, s, req));
        server.register("MBS3001520", (s, req) -> contributions(bank, s, req));
        server.register("MBS3001530", (s, req) -> levels(bank, s, req));
        server.register("MBS3001540", (s, req) -> payouts(bank, s, req));
        server.register("MBS3001550", (s, req) -> payableLevels(bank, s, req));
        server.register("MBS3001560", (s, req) -> payTrial(bank, s, req));
        server.register("MBS3001570", (s, req) -> pay(bank, s, req));
    }

    /**
     * Request cardNo, type. The insured person, and the personal (amt) and whole (allAmt, with the
     * subsidies) contributions with their interest.
     */
    static Reply cardInfo(Bank bank, Session s, Map<String, String> req) {
        SocialBook.Card c = ownedCard(bank, s, req.get("cardNo"));
        if (c == null) return Reply.error("600001", "该卡不是社保卡");
        BigDecimal amt = BigDecimal.ZERO.setScale(2), all = amt, amtIntr = amt, allIntr = amt;
        LocalDate today = LocalDate.now();
        for (SocialBook.Contribution p : c.paid) {
            BigDecimal whole = p.amount.add(p.subsidy);
            BigDecimal years = BigDecimal.valueOf(ChronoUnit.YEARS.between(p.date, today)).multiply(YEARLY_RATE);
            amt = amt.add(p.amount);
            all = all.add(whole);
            amtIntr = amtIntr.add(p.amount.multiply(years));
            allIntr = allIntr.add(whole.multiply(years));
        }
        return Reply.ok("查询成功").put("name", c.name).put("gender", c.gender).put("certNo", c.certNo)
                .put("certName", c.certName).put("areaName", c.areaName).put("orgName", c.orgName)
                .put("flagName", c.flagName).put("date", LoansSharesCardsHandlers.day(c.openDate))
                .put("amt", money(amt)).put("amtIntr", money(amtIntr)).put("allAmt", money(all)).put("allIntr", money(allIntr));
    }

    /**
     * Request cardNo, type, bgnDt, endDt. The contributions paid in the range, one item per year:
     * personal amount, subsidies and their sum.
     */
    static Reply contributions(Bank bank, Session s, Map<String, String> req) {
        SocialBook.Card c = ownedCard(bank, s, req.get("cardNo"));
        if (c == null) return Reply.error("600001", "该卡不是社保卡");
        Map<String, BigDecimal[]> byYear = new TreeMap<>();
        for (SocialBook.Contribution p : c.paid) {
            if (!LoansSharesCardsHandlers.inRange(p.date, req)) continue;
            BigDecimal[] sums = byYear.computeIfAbsent(p.year, y -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
            sums[0] = sums[0].add(p.amount);
            sums[1] = sums[1].add(p.subsidy);
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : byYear.entrySet()) {
            BigDecimal[] v = e.getValue();
            rows.add(new Object[] {"year", e.getKey(), "amt", money(v[0]), "allAmt", money(v[1]), "totalAmt", money(v[0].add(v[1]))});
        }
        return LoansSharesCardsHandlers.page(rows, req);
    }

    /** Request cardNo, year, paging, type. The year's levels with the province, city and county subsidies. */
    static Reply levels(Bank bank, Session s, Map<String, String> req) {
        SocialBook.Card c = ownedCard(bank, s, req.get("cardNo"));
        if (c == null) return Reply.error("600001", "该卡不是社保卡");
        List<Object[]> rows = new ArrayList<>();
        for (SocialBook.Level l : bank.socialBook.levels.getOrDefault(year(req), List.of())) {
            rows.add(new Object[] {"levelName", l.name, "amt", money(l.amount), "prvAll", money(l.province),
                    "cityAll", money(l.city), "countyAll", money(l.county)});
        }
        return LoansSharesCardsHandlers.page(rows, req);
    }

    /** Request cardNo, year, paging. The pension payouts of the months of that year. */
    static Reply payouts(Bank bank, Session s, Map<String, String> req) {
        SocialBook.Card c = ownedCard(bank, s, req.get("cardNo"));
        if (c == null) return Reply.error("600001", "该卡不是社保卡");
        String year = year(req);
        List<Object[]> rows = new ArrayList<>();
        for (SocialBook.Payout p : c.payouts) {
            if (!p.month.startsWith(year)) continue;
            rows.add(new Object[] {"acct", c.card, "amt", money(p.amount), "flag", p.flag, "flowNo", p.flowNo,
                    "month", p.month, "orderNo", p.orderNo, "state", p.state, "type", p.type});
        }
        return LoansSharesCardsHandlers.page(rows, req);
    }

    /**
     * Request cardNo, year, paging. The insured person (certName, certNo, insureName, orgName) and
     * the levels that can be paid for the year; empty once the year is paid.
     */
    static Reply payableLevels(Bank bank, Session s, Map<String, String> req) {
        SocialBook.Card c = ownedCard(bank, s, req.get("cardNo"));
        if (c == null) return Reply.error("600001", "该卡不是社保卡");
        String year = year(req);
        List<Object[]> rows = new ArrayList<>();
        if (paidYear(c, year) == null) {
            for (SocialBook.Level l : bank.socialBook.levels.getOrDefault(year, List.of())) {
                rows.add(new Object[] {"amt", money(l.amount), "levelCode", l.code, "levelName", l.name});
            }
        }
        Reply r = LoansSharesCardsHandlers.page(rows, req);
        if (rows.isEmpty()) r.put("msgDesc", paidYear(c, year) != null ? year + "年度已缴费" : "无可缴费档次");
        return r.put("certName", c.certName).put("certNo", c.certNo).put("insureName", c.insureName).put("orgName", c.orgName);
    }

    /**
     * Request cardNo (the paying card), chkPwdFlag, amt, year, levelCode, id (certificate number).
     * Opens the payment of the year's contribution at that level.
     */
    static Reply payTrial(Bank bank, Session s, Map<String, String> req) {
        SocialBook.Card c = ownedCard(bank, s, req.get("cardNo"));
        if (c == null) return Reply.error("600001", "该卡不是社保卡");
        if (!c.certNo.equals(req.getOrDefault("id", "").strip())) return Reply.error("600002", "证件号码与社保卡不符");
        String year = year(req);
        SocialBook.Level l = bank.socialBook.level(year, req.getOrDefault("levelCode", "").strip());
        if (l == null) return Reply.error("600003", "缴费档次不存在");
        if (paidYear(c, year) != null) return Reply.error("600004", year + "年度已缴费");
        BigDecimal amt = LoansSharesCardsHandlers.amount(req.get("amt"));
        if (amt == null || amt.compareTo(l.amount) != 0) return Reply.error("600005", "缴费金额与缴费档次不符");
        Reply bad = LoansSharesCardsHandlers.usableAccount(bank, s, c.card);
        if (bad != null) return bad;
        Pending p = new Pending();
        p.card = c;
        p.level = l;
        p.smsCode = bank.sendSmsCode(s.customer.mobile);
        String seqNb = bank.nextSeqNb();
        s.data.put(PENDING + seqNb, p);
        return Reply.ok("交易已受理，短信验证码已发送").put("seqNb", seqNb);
    }

    /** Request seqNb, checkCode, payPwd (SHA-1). Debits the card and books the contribution. */
    static Reply pay(Bank bank, Session s, Map<String, String> req) {
        String key = PENDING + req.getOrDefault("seqNb", "").strip();
        if (!(s.data.get(key) instanceof Pending p)) return Reply.error("600010", "交易不存在或已完成，请重新发起");
        if (!Bank.passwordMatches(s.customer.payPwd, req.get("payPwd"))) return Reply.error("600011", "交易密码错误");
        if (!p.smsCode.equals(req.getOrDefault("checkCode", "").strip())) return Reply.error("600012", "短信验证码错误");
        if (paidYear(p.card, p.level.year) != null) return Reply.error("600004", p.level.year + "年度已缴费");
        Reply bad = LoansSharesCardsHandlers.debit(bank, p.card.card, p.level.amount);
        if (bad != null) return bad;
        p.card.paid.add(SocialBook.contribution(LocalDate.now(), p.level));
        s.data.remove(key);
        return Reply.ok("缴费成功").put("amt", money(p.level.amount)).put("name", p.card.name).put("year", p.level.year);
    }

    private static SocialBook.Card ownedCard(Bank bank, Session s, String card) {
        if (card == null || bank.ownedAccount(s.customer, card.strip()) == null) return null;
        return bank.socialBook.cards.get(card.strip());
    }

    private static SocialBook.Contribution paidYear(SocialBook.Card c, String year) {
        for (SocialBook.Contribution p : c.paid) if (p.year.equals(year)) return p;
        return null;
    }

    /** The request's year; the app may send "2024年". */
    private static String year(Map<String, String> req) {
        return req.getOrDefault("year", "").replace("年", "").strip();
    }

    private static String money(BigDecimal v) {
        return LoansSharesCardsHandlers.money(v);
    }
}
