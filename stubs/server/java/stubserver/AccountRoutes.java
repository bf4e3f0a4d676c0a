// Stand-in school server (see SERVER.md): the user's plan (IService.buySubscription) and contact
// details (IService.updateUserEmailOrPhone).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * No payment can be taken here: buySubscription records the request in "subscriptionRequests" and
 * answers unpaid, so the user's subscription stays as it is ("free"). Only a test's own call to
 * setPaidPlan gives a user a paid plan; no route reaches it.
 */
public final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register() {
        Routes.post("mobile/buysubscription", AccountRoutes::buySubscription);
        Routes.post("/api/updateuseremailorphone", AccountRoutes::updateEmailOrPhone);
    }

    private static Object buySubscription(Req r) {
        JsonObject user = Store.user(r.qi("userid", 0));
        if (user == null) return Beans.fail("Unknown user");
        String productId = r.q("details") == null ? "" : r.q("details");
        if (planPrice(productId) == null) return Beans.fail("Unknown plan");
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.nextId("subscriptionRequests", "id"));
        row.addProperty("userId", Store.i(user, "userId"));
        row.addProperty("priceNotes", r.q("pricenotes") == null ? "" : r.q("pricenotes"));
        row.addProperty("details", productId);
        row.addProperty("status", "unpaid");
        row.addProperty("requestedOn", BaseRoutes.today());
        Store.list("subscriptionRequests").add(row);
        return Beans.fail("The payment was not received, so your plan stays " + Store.s(user, "subscription"));
    }

    private static Object updateEmailOrPhone(Req r) {
        JsonObject user = Store.user(r.qi("userid", 0));
        if (user == null) return Beans.fail("Unknown user");
        String email = r.q("email") == null ? "" : r.q("email").trim();
        String phone = r.q("phone") == null ? "" : r.q("phone").trim();
        if (email.isEmpty() && phone.isEmpty()) return Beans.fail("Please enter an email or a phone number");
        if (!email.isEmpty()) user.addProperty("email", email);
        if (!phone.isEmpty()) user.addProperty("phone", phone);
        return Beans.ok("Your email and phone are updated");
    }

    /** The price row of a plan of the upgrade offer (helpArticles.upgradeBanner[].price[]), or null. */
    private static JsonObject planPrice(String productId) {
        for (JsonElement b : Store.db.getAsJsonObject("helpArticles").getAsJsonArray("upgradeBanner")) {
            JsonElement prices = b.getAsJsonObject().get("price");
            if (prices == null || !prices.isJsonArray()) continue;
            for (JsonElement p : prices.getAsJsonArray()) {
                if (Store.s(p.getAsJsonObject(), "product_id").equals(productId)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** For tests only (no route calls it): gives the user the paid plan productId. */
    public static synchronized void setPaidPlan(int userId, String productId) {
        synchronized (Store.class) {
            JsonObject user = Store.user(userId);
            if (user == null || planPrice(productId) == null) throw new IllegalArgumentException("No such user or plan");
            user.addProperty("subscription", "pro");
            user.addProperty("subscribedProductId", productId);
        }
    }

    /** Marks in a copy of the help data the plan the user has paid for (isSubscribe). */
    static void markSubscribed(JsonObject helpData, JsonObject user) {
        String productId = Store.s(user, "subscribedProductId");
        for (JsonElement b : helpData.getAsJsonArray("upgradeBanner")) {
            JsonElement prices = b.getAsJsonObject().get("price");
            if (prices == null || !prices.isJsonArray()) continue;
            for (JsonElement p : prices.getAsJsonArray()) {
                JsonObject price = p.getAsJsonObject();
                price.addProperty("isSubscribe", !productId.isEmpty() && Store.s(price, "product_id").equals(productId));
            }
        }
    }
}
