/*
 * Stand-in shop server (see ShopServer): the stored-value wallet - balance, spending counts, top-up offers, top-ups
 * and the statement. Tables (seed.json):
 *   walletOffers   T1 title, T2 remark, T3 days over which the gift arrives, T4 event period (as the app shows them);
 *                  fMin (the least top-up the offer applies to), fGift, nStages (the gift arrives in that many parts).
 *   topups         strTicketNum, userId, fMoney, strName (the offer taken, "" for none), dtAddTime, paid, dtPayTime;
 *                  a paid top-up with an offer lists its stages [{fMoneyQi, dtAccountTime}] (the first is the money
 *                  paid); a stage whose time is still to come is not yet usable (MyMoney's fUnUseBalance).
 *   walletEntries  the statement, one line per change of a balance: strGuid, userId, fBalancePay (< 0 spent),
 *                  strPayFromCode (01 top-up, 02 spending, 05 refund...), strRemark, dtAddTime. Whoever changes
 *                  users.balance adds its line here; spending (code 02) gives GetUserWalletCount's sums.
 * Seed dates in these tables may name a month counted from today: "{m0}" this month, "{m1}" the month before,
 * "{m-1}" the next one, so that the seed always has entries this month.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Wallet {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern MONTH = Pattern.compile("\\{m(-?\\d+)\\}");

    static void register(ShopServer s) {
        fillMonths(s.table("topups"));
        fillMonths(s.table("walletEntries"));

        s.route("api/UerCentre/GetUserWalletCount", r -> {
            JsonObject user = account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            String month = YearMonth.now().toString();
            JsonObject answer = ShopServer.ok();
            answer.addProperty("ExpenditureCount", Catalog.money(spent(s, user, "")));
            answer.addProperty("ExpenditureCount_Year", Catalog.money(spent(s, user, month.substring(0, 4))));
            answer.addProperty("ExpenditureCount_Month", Catalog.money(spent(s, user, month)));
            return answer;
        });
        s.route("api/Balance/MyMoney", r -> {
            JsonObject user = account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            JsonObject money = new JsonObject();
            money.addProperty("Balance", Catalog.money(user.get("balance").getAsDouble()));
            double later = 0;
            for (JsonElement t : paidTopUps(s, user)) later += pending(stages(t.getAsJsonObject()));
            money.addProperty("fUnUseBalance", Catalog.money(later));
            JsonObject answer = ShopServer.ok();
            answer.add("Data", money);
            return answer;
        });
        s.route("api/Balance/GetNewWallet", r -> {
            JsonArray offers = new JsonArray();
            for (JsonElement e : s.table("walletOffers")) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"T1", "T2", "T3", "T4"}) o.add(k, e.getAsJsonObject().get(k));
                offers.add(o);
            }
            JsonObject answer = ShopServer.ok();
            answer.add("Data", offers);
            return answer;
        });
        s.route("api/Balance/GetNewWalletTimer", r -> {
            double amount;
            try {
                amount = Double.parseDouble(r.get("strMoney", ""));
            } catch (NumberFormatException e) {
                return ShopServer.refuse("请输入正确的充值金额");
            }
            JsonObject offer = offerFor(s, amount);
            JsonObject answer = ShopServer.ok();
            JsonArray rows = new JsonArray();
            answer.add("Data", rows);
            if (offer == null) {
                double least = Double.MAX_VALUE;
                for (JsonElement e : s.table("walletOffers")) least = Math.min(least, e.getAsJsonObject().get("fMin").getAsDouble());
                answer.addProperty("Message", "单笔充值满" + Catalog.money(least) + "元可参加充值活动");
                return answer;
            }
            JsonArray stages = schedule(offer, amount, LocalDateTime.now());
            String mark = "充值" + Catalog.money(amount) + "元参加「" + offer.get("T1").getAsString() + "」，共到账"
                    + Catalog.money(amount + offer.get("fGift").getAsDouble()) + "元，分" + stages.size() + "次到账";
            for (int i = 0; i < stages.size(); i++) {
                JsonObject stage = stages.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("nNo", i + 1);
                row.addProperty("fMoney", stage.get("fMoneyQi").getAsDouble());
                row.addProperty("dtData", stage.get("dtAccountTime").getAsString());
                row.addProperty("strMark", mark);
                rows.add(row);
            }
            return answer;
        });
        // Only the wallet sends it, sealed with "12345678". The top-up stays unpaid until its payment is made.
        s.route("api/Balance/UserRecharge", "12345678", r -> {
            JsonObject user = account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            double amount = Double.parseDouble(r.get("fPrice", "0"));
            if (amount <= 0) return ShopServer.refuse("请输入正确的充值金额");
            JsonObject offer = offerFor(s, amount);
            JsonObject topUp = new JsonObject();
            topUp.addProperty("strTicketNum", "CZ" + (1001 + s.table("topups").size()));
            topUp.addProperty("userId", Catalog.id(user));
            topUp.addProperty("fMoney", amount);
            topUp.addProperty("strName", offer == null ? "" : offer.get("T1").getAsString());
            topUp.addProperty("dtAddTime", Checkout.now());
            topUp.addProperty("paid", false);
            topUp.addProperty("dtPayTime", "");
            s.table("topups").add(topUp);
            JsonObject answer = ShopServer.ok();
            answer.add("Data", topUp.get("strTicketNum"));
            return answer;
        });
        s.route("api/Balance/getUserMoney", r -> {
            JsonObject user = account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            String month = String.format("%s-%02d", r.get("year", ""), Integer.parseInt(r.get("month", "0")));
            JsonObject answer = ShopServer.ok();
            answer.add("Data", statement(s, user, month));
            return answer;
        });
        s.route("api/Me/GetUserMoney", r -> {
            JsonObject user = account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            JsonObject answer = ShopServer.ok();
            answer.add("Data", statement(s, user, ""));
            return answer;
        });
        s.route("api/Balance/GetNewWalletOrder", r -> {
            JsonObject user = account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            JsonObject answer = ShopServer.ok();
            answer.add("Data", topUpRecords(user, paidTopUps(s, user)));
            return answer;
        });
    }

    static JsonObject account(ShopServer s, ShopServer.Request r) {
        return s.find("users", "strAccount", r.get("strAccount", ""));
    }

    /** The offer an amount gets: the one with the highest least top-up that the amount reaches, or null. */
    static JsonObject offerFor(ShopServer s, double amount) {
        JsonObject best = null;
        for (JsonElement e : s.table("walletOffers")) {
            JsonObject o = e.getAsJsonObject();
            double least = o.get("fMin").getAsDouble();
            if (amount >= least && (best == null || least > best.get("fMin").getAsDouble())) best = o;
        }
        return best;
    }

    /** The money paid arrives at once; the gift in nStages equal parts spread over T3 days (the last takes the cents left). */
    static JsonArray schedule(JsonObject offer, double amount, LocalDateTime paid) {
        JsonArray stages = new JsonArray();
        stages.add(stage(amount, paid));
        int parts = offer.get("nStages").getAsInt();
        int days = Integer.parseInt(offer.get("T3").getAsString());
        double gift = offer.get("fGift").getAsDouble();
        double part = Math.floor(gift * 100 / parts) / 100;
        for (int k = 1; k <= parts; k++) {
            stages.add(stage(k < parts ? part : gift - part * (parts - 1), paid.plusDays((long) days * k / parts)));
        }
        return stages;
    }

    private static JsonObject stage(double money, LocalDateTime at) {
        JsonObject o = new JsonObject();
        o.addProperty("fMoneyQi", Double.valueOf(Catalog.money(money)));
        o.addProperty("dtAccountTime", at.format(TIME));
        return o;
    }

    private static List<JsonObject> paidTopUps(ShopServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.select("topups", "userId", String.valueOf(Catalog.id(user)))) {
            if (e.getAsJsonObject().get("paid").getAsBoolean()) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparing((JsonObject t) -> t.get("dtPayTime").getAsString()).reversed());
        return out;
    }

    /** A top-up's stages; one with no offer arrived whole when paid. */
    private static JsonArray stages(JsonObject topUp) {
        if (topUp.has("stages")) return topUp.getAsJsonArray("stages");
        JsonArray one = new JsonArray();
        one.add(stage(topUp.get("fMoney").getAsDouble(), LocalDateTime.parse(topUp.get("dtPayTime").getAsString(), TIME)));
        return one;
    }

    private static boolean arrived(JsonObject stage) {
        return !LocalDateTime.parse(stage.get("dtAccountTime").getAsString(), TIME).isAfter(LocalDateTime.now());
    }

    private static double pending(JsonArray stages) {
        double sum = 0;
        for (JsonElement e : stages) if (!arrived(e.getAsJsonObject())) sum += e.getAsJsonObject().get("fMoneyQi").getAsDouble();
        return sum;
    }

    /** The top-up records as the history reads them: one per stage, each with its top-up's summary; newest first. */
    private static JsonArray topUpRecords(JsonObject user, List<JsonObject> topUps) {
        JsonArray out = new JsonArray();
        for (JsonObject t : topUps) {
            JsonArray stages = stages(t);
            double money = t.get("fMoney").getAsDouble();
            double first = stages.get(0).getAsJsonObject().get("fMoneyQi").getAsDouble();
            double total = 0;
            int arrived = 0;
            for (JsonElement e : stages) {
                total += e.getAsJsonObject().get("fMoneyQi").getAsDouble();
                if (arrived(e.getAsJsonObject())) arrived++;
            }
            for (int i = 0; i < stages.size(); i++) {
                JsonObject stage = stages.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("strTicketNum", t.get("strTicketNum"));
                o.add("strAccount", user.get("strAccount"));
                o.add("strName", t.get("strName"));
                o.addProperty("nType", t.get("strName").getAsString().isEmpty() ? 1 : 2);
                o.add("dtPayTime", t.get("dtPayTime"));
                o.addProperty("fMoney", money);
                o.addProperty("fFristMoney", first);
                o.addProperty("fStagBalance", Double.valueOf(Catalog.money(total - first)));
                o.addProperty("fUnUseBalance", Double.valueOf(Catalog.money(pending(stages))));
                o.addProperty("strRebateScale", String.valueOf(Math.round((total - money) * 100 / money)));
                o.addProperty("strStaging", arrived + "/" + stages.size() + "期已到账");
                o.addProperty("nNo", i + 1);
                o.addProperty("fMoneyQi", Catalog.money(stage.get("fMoneyQi").getAsDouble()));
                o.add("dtAccountTime", stage.get("dtAccountTime"));
                o.addProperty("nStart", arrived(stage) ? "已到账" : "未到账");
                out.add(o);
            }
        }
        return out;
    }

    /** The user's statement lines whose time starts with the prefix ("" for all), newest first. */
    private static JsonArray statement(ShopServer s, JsonObject user, String prefix) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : s.select("walletEntries", "userId", String.valueOf(Catalog.id(user)))) {
            if (e.getAsJsonObject().get("dtAddTime").getAsString().startsWith(prefix)) lines.add(e.getAsJsonObject());
        }
        lines.sort(Comparator.comparing((JsonObject o) -> o.get("dtAddTime").getAsString()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject o = line.deepCopy();
            o.remove("userId");
            o.add("strAddAccount", user.get("strAccount"));
            out.add(o);
        }
        return out;
    }

    /** What the user spent (statement lines of code 02) in the period the prefix names ("" for all time). */
    private static double spent(ShopServer s, JsonObject user, String prefix) {
        double sum = 0;
        for (JsonElement e : statement(s, user, prefix)) {
            JsonObject o = e.getAsJsonObject();
            if ("02".equals(o.get("strPayFromCode").getAsString())) sum -= o.get("fBalancePay").getAsDouble();
        }
        return sum;
    }

    /** Turns the seed's "{mN}" into the month N months before this one. */
    private static void fillMonths(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) fillMonths(x);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                Matcher m = v.isJsonPrimitive() ? MONTH.matcher(v.getAsString()) : null;
                if (m != null && m.find()) {
                    f.setValue(new JsonPrimitive(m.replaceFirst(YearMonth.now().minusMonths(Integer.parseInt(m.group(1))).toString())));
                } else {
                    fillMonths(v);
                }
            }
        }
    }
}
