// Stand-in for the app's backend server: one signed request as a handler sees it.
package backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The decoded "data" object, the caller (if the token is known) and, for uploads, the file part.
 */
public class Call {
    public final BackendState mState;
    public final JsonObject mReq;
    private final JsonObject mUser;
    public byte[] mFile;
    public String mFileName;

    public Call(BackendState state, JsonObject req, String token) {
        mState = state;
        mReq = req;
        mUser = state.userByToken(token);
    }

    /** The logged-in user, or the -10 failure that sends the app to the login screen. */
    public JsonObject me() {
        if (mUser == null) throw new Fail(-10, "请先登录");
        return mUser;
    }

    /** The caller's user id, 0 when logged out. */
    public long userId() {
        return mUser == null ? 0 : Json.l(mUser, "sid");
    }

    public long sid() {
        return Json.l(mReq, "sid");
    }

    /** The caller's rows of a table. */
    public List<JsonObject> myRows(String table) {
        return mState.where(table, "userId", Json.l(me(), "sid"));
    }

    /** The row named by sid: missing when there is none, notMine when it is another user's. */
    public JsonObject myRow(String table, String missing, String notMine) {
        long me = Json.l(me(), "sid");
        JsonObject row = mState.get(table, sid(), missing);
        if (Json.l(row, "userId") != me) throw new Fail(0, notMine);
        return row;
    }

    /** A user by id (an empty object when unknown), for author names and avatars. */
    public JsonObject user(long userId) {
        JsonObject u = mState.find("users", userId);
        return u == null ? new JsonObject() : u;
    }

    /** Adds the user's nickName and absolute avatar to a row. */
    public JsonObject who(JsonObject row, long userId) {
        JsonObject u = user(userId);
        row.addProperty("nickName", Json.s(u, "nickName"));
        row.addProperty("avatar", mState.img(Json.s(u, "avatar")));
        return row;
    }

    public String str(String key) {
        return Json.s(mReq, key).trim();
    }

    /** A success answer carrying a message for the app to show and optional data. */
    public static final class Reply {
        final String mMessage;
        final Object mData;

        Reply(String message, Object data) {
            mMessage = message;
            mData = data;
        }
    }

    public static Reply msg(String message) {
        return new Reply(message, null);
    }

    public static Reply reply(String message, Object data) {
        return new Reply(message, data);
    }
}
