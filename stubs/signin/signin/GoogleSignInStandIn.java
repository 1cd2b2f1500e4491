// Stand-in for Google's sign-in service: no line of the app names a Google sign-in library, so the
// login and sign-up screens take their Google access token from here. It signs in with the first
// Google account on the device (AccountManager, type "com.google") and hands back an unsigned
// JWT-shaped token whose claims are that account's e-mail and, where the account holds them, its
// "given_name" and "family_name"; the backend stand-in reads those claims.
package signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignInStandIn {

    private static final String ACCOUNT_TYPE = "com.google";

    private GoogleSignInStandIn() {
    }

    /** The access token of the signed-in account, or null when the device has no Google account. */
    public static String signIn(Context context) {
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) return null;
        Account account = accounts[0];
        JsonObject claims = new JsonObject();
        claims.addProperty("email", account.name);
        claims.addProperty("given_name", manager.getUserData(account, "given_name"));
        claims.addProperty("family_name", manager.getUserData(account, "family_name"));
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        // Nothing signs it here; the third part only keeps the token's three-part shape.
        return part(header.toString()) + "." + part(claims.toString()) + ".unsigned";
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
