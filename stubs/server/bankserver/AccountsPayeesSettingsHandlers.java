// Part of the stand-in for the bank's server, which cannot be had: accounts, payees and settings.
package bankserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Linked accounts (MBS0000020 add, MBS0000220 remove, MBS9000110 report lost), deposits under an
 * account (MBS0000040), an account's movements (MBS0000060), saved payees (MBS0000110 list,
 * MBS0000120 add, MBS0000140 delete) and the customer's settings (MBS0000180 password, MBS0000300
 * nickname, MBS0000350 reserved message, MBS0000360 unbind the phone). The account-list variants
 * MBS0000200, MBS3001700, MBS3001600 and MBS0000090 answer as MBS0000070.
 */
final class AccountsPayeesSettingsHandlers {
    private AccountsPayeesSettingsHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        for (String code : new String[] {"MBS0000200", "MBS3001700", "MBS3001600", "MBS0000090"}) {
            server.register(code, (s, req) -> CoreHandlers.accountList(bank, s));
        }
        server.register("MBS0000020", (s, req) -> addAccount(bank, s.customer, req));
        server.register("MBS0000220", (s, req) -> removeAccount(bank, s.customer, req));
        server.register("MBS9000110", (s, req) -> reportLoss(bank, s.customer, req));
        server.register("MBS0000040", (s, req) -> subAccounts(bank, s.customer, req));
        server.register("MBS0000060", (s, req) -> movements(bank, s.customer, req));
        server.register("MBS0000110", (s, req) -> payeeList(bank, s.customer, req));
        server.register("MBS0000120", (s, req) -> addPayee(bank, s.customer, req));
        server.register("MBS0000140", (s, req) -> deletePayee(bank, s.customer, req));
        server.register("MBS0000180", (s, req) -> changePassword(s.customer, req));
        server.register("MBS0000300", (s, req) -> {
            s.customer.nickname = req.getOrDefault("cstName", "").strip();
            return Reply.ok("昵称修改成功");
        });
        server.register("MBS0000350", (s, req) -> {
            s.customer.remMsg = req.getOrDefault("remMsg", "");
            return Reply.ok("预留信息修改成功");
        });
        server.register("MBS0000360", (s, req) -> unbindPhone(s.customer, req));
    }

    /** Request acct, alias, payPwd: links back an account of the customer that was removed. */
    static Reply addAccount(Bank bank, Bank.Customer c, Map<String, String> req) {
        String number = req.getOrDefault("acct", "").strip();
        if (bank.ownedAccount(c, number) != null) return Reply.error("200021", "该账户已是您的下挂账户");
        Bank.Account a = bank.unlinked.get(number);
        if (a == null || !a.owner.equals(c.id)) return Reply.error("200022", "账户不存在或不属于当前客户");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "密码错误");
        String alias = req.getOrDefault("alias", "").strip();
        if (!alias.isEmpty()) a.alias = alias;
        bank.unlinked.remove(number);
        bank.accounts.put(number, a);
        return Reply.ok("添加下挂账户成功");
    }

    /** Request acct: removes the account from the customer's mobile-bank accounts. */
    static Reply removeAccount(Bank bank, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("acct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        bank.accounts.remove(a.number);
        bank.unlinked.put(a.number, a);
        return Reply.ok("删除下挂账户成功");
    }

    /**
     * Request payPwd, acct: marks the account reported lost; the reply's lostNb is the loss number.
     * For an account in bank.unconfirmedLosses the result is unknown: 800005, the status unchanged.
     */
    static Reply reportLoss(Bank bank, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("acct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        if (a.status.equals("2")) return Reply.error("200031", "该账户已挂失");
        if (!a.status.equals("0")) return Reply.error("200032", "账户状态为" + CoreHandlers.statusName(a.status) + "，不能挂失");
        if (bank.unconfirmedLosses.contains(a.number)) return Reply.error("800005", "交易超时，请到柜台查证挂失结果");
        a.status = "2";
        return Reply.ok("账户挂失成功").put("lostNb", bank.nextSeqNb());
    }

    /** Request acct: the account's current part, then the deposits held under it. */
    static Reply subAccounts(Bank bank, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("acct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        String stat = CoreHandlers.statusName(a.status);
        String avl = a.status.equals("0") ? a.balance.toPlainString() : "0.00";
        Reply r = Reply.ok("查询成功").item("acctTyp", "活期", "openDt", a.openDate, "bal", a.balance.toPlainString(),
                "acctStat", stat, "subAcct", "0000", "avlBal", avl, "intrstRate", DepositsHandlers.currentRate(bank.depositCashBook));
        for (Bank.SubAccount d : bank.subAccounts) {
            if (!d.account.equals(a.number)) continue;
            r.item("acctTyp", d.kind, "openDt", d.openDate, "dueDt", d.dueDate, "bal", d.balance.toPlainString(),
                    "savePeriod", d.period, "acctStat", stat, "subAcct", d.number, "avlBal", d.balance.toPlainString(),
                    "intrstRate", d.rate);
        }
        return r;
    }

    /** Request acct, bgnDt, endDt (yyyyMMdd), turnPageBgnPos (1-based), turnPageShowQnt: newest first. */
    static Reply movements(Bank bank, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("acct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        String from = req.getOrDefault("bgnDt", ""), to = req.getOrDefault("endDt", "");
        if (!from.matches("\\d{8}") || !to.matches("\\d{8}")) return Reply.error("200041", "日期格式错误");
        if (from.compareTo(to) > 0) return Reply.error("200042", "起始日期应小于截止日期");
        List<Bank.Txn> found = new ArrayList<>();
        for (Bank.Txn t : bank.txns) {
            if (t.account.equals(a.number) && t.date.compareTo(from) >= 0 && t.date.compareTo(to) <= 0) found.add(0, t);
        }
        int start = Math.max(1, parseInt(req.get("turnPageBgnPos"), 1));
        int count = Math.max(1, parseInt(req.get("turnPageShowQnt"), 10));
        Reply r = Reply.ok("查询成功").put("turnPageTotalQnt", found.size()).emptyList();
        for (int i = start - 1; i < found.size() && i < start - 1 + count; i++) {
            Bank.Txn t = found.get(i);
            boolean in = t.amount.signum() >= 0;
            r.item("transChnl", t.channel, "debitAmt", t.amount.toPlainString(),
                    "creditAmt", in ? t.amount.toPlainString() : "0.00", "bal", t.balance.toPlainString(),
                    "memo", t.memo, "remark", t.remark, "loanCreditFlg", in ? "C" : "D", "tranDt", t.date,
                    "oppoAcct", t.oppoAcct, "oppoAcctNm", t.oppoName);
        }
        return r;
    }

    /** Request acctTyp ("0" same bank, "2" other banks, else all): the customer's saved payees. */
    static Reply payeeList(Bank bank, Bank.Customer c, Map<String, String> req) {
        Reply r = Reply.ok("查询成功").emptyList();
        for (Bank.Payee p : bank.payeesOf(c, req.getOrDefault("acctTyp", ""))) {
            r.item("pyeAcctNb", p.account, "pyeNm", p.name, "pyeOthNm", p.alias, "openBrchNm", p.branchName,
                    "rcvBrchId", p.branchId);
        }
        return r;
    }

    /** Request rcvAcctNb, rcvNm, alias, acctTyp, rcvBrchId, openBrchNm: saves a payee. */
    static Reply addPayee(Bank bank, Bank.Customer c, Map<String, String> req) {
        String number = req.getOrDefault("rcvAcctNb", "").strip();
        String name = req.getOrDefault("rcvNm", "").strip();
        String type = "2".equals(req.get("acctTyp")) ? "2" : "0";
        if (number.isEmpty() || name.isEmpty()) return Reply.error("200051", "收款人账号和户名不能为空");
        for (Bank.Payee p : bank.payeesOf(c, type)) {
            if (p.account.equals(number)) return Reply.error("200052", "该收款人已存在");
        }
        Bank.Payee p = new Bank.Payee();
        p.owner = c.id;
        p.type = type;
        p.account = number;
        p.name = name;
        p.alias = req.getOrDefault("alias", "");
        p.branchId = req.getOrDefault("rcvBrchId", "");
        p.branchName = req.getOrDefault("openBrchNm", "");
        if (type.equals("0")) {
            Bank.Account a = bank.accounts.containsKey(number) ? bank.accounts.get(number) : bank.unlinked.get(number);
            if (a == null) return Reply.error("200053", "收款账号不存在");
            if (!bank.customers.get(a.owner).name.equals(name)) return Reply.error("200054", "收款人户名与账号不符");
            p.branchName = a.branch;
        } else if (p.branchName.isEmpty()) {
            return Reply.error("200055", "请选择收款人开户行");
        }
        bank.payees.add(p);
        return Reply.ok("添加常用收款人成功");
    }

    /** Request rcvAcctNb: deletes the customer's saved payee with that account. */
    static Reply deletePayee(Bank bank, Bank.Customer c, Map<String, String> req) {
        String number = req.getOrDefault("rcvAcctNb", "").strip();
        for (Bank.Payee p : bank.payeesOf(c, "")) {
            if (p.account.equals(number)) {
                bank.payees.remove(p);
                return Reply.ok("删除常用收款人成功");
            }
        }
        return Reply.error("200056", "收款人不存在");
    }

    /** Request pwdFlg (1 log-in, 2 trade), oldPwd, newPwd (SHA-1 hex): changes the password. */
    static Reply changePassword(Bank.Customer c, Map<String, String> req) {
        boolean login = "1".equals(req.get("pwdFlg"));
        if (!login && !"2".equals(req.get("pwdFlg"))) return Reply.error("200061", "密码类型错误");
        String newPwd = req.getOrDefault("newPwd", "").strip();
        if (!newPwd.matches("[0-9A-Fa-f]{40}")) return Reply.error("200062", "新密码格式错误");
        if (!Bank.passwordMatches(login ? c.loginPwd : c.payPwd, req.get("oldPwd"))) {
            return Reply.error("200063", login ? "原登录密码错误" : "原交易密码错误");
        }
        if (login) {
            c.loginPwd = Bank.HASHED + newPwd.toUpperCase();
        } else {
            c.payPwd = Bank.HASHED + newPwd.toUpperCase();
        }
        return Reply.ok("密码修改成功");
    }

    /** Request payPwd: forgets the customer's bound phone. */
    static Reply unbindPhone(Bank.Customer c, Map<String, String> req) {
        if (c.mobile == null || c.mobile.isEmpty()) return Reply.error("200071", "您尚未绑定手机");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        c.mobile = "";
        return Reply.ok("手机解绑成功");
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s == null ? "" : s.strip());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
