/*
 * Builds the JSON request bodies for the chat socket calls, mostly from the logged-in user's
 * company and user ids. Each builder starts a new JSONObject, puts its keys, and returns the
 * object even when a put throws. A JSONException is only printed, so the caller gets whatever keys
 * were added before the failure. One shared instance is handed out by getInstance; the builders
 * keep no state between calls.
 */
package com.developer.homeinspecttech.networkcall.socket;

import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketRequestHandler {

    /**
     * Created lazily by getInstance and reused by every later caller.
     */
    private static SocketRequestHandler mInstance = null;

    /**
     * Builds the instance on the first call only and returns that same object afterwards.
     */
    public static SocketRequestHandler getInstance() {
        if (mInstance == null) {
            mInstance = new SocketRequestHandler();
        }
        return mInstance;
    }

    /**
     * Identifies the user to the socket by company_id and user_id, both read from
     * userLoginDetail.data.
     */
    public JSONObject getUserInfoJson(UserLoginDetail userLoginDetail) {
        JSONObject userInfoJson = new JSONObject();
            try {
                userInfoJson.put("company_id", userLoginDetail.data.company.company_id);
                userInfoJson.put("user_id", userLoginDetail.data.user.user_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return userInfoJson;
    }

    /**
     * Sends the logged-in user as from_user_id and the toUserId argument as to_user_id, with the
     * company taken from the login as well.
     */
    public JSONObject getSendMessageJson(long toUserId, int media_type, String message, UserLoginDetail userLoginDetail, MediaModel mediaModel) {
        JSONObject sendMessageJson = new JSONObject();
        try {
            sendMessageJson.put("company_id", userLoginDetail.data.company.company_id);
            sendMessageJson.put("to_user_id", toUserId);
            sendMessageJson.put("from_user_id", userLoginDetail.data.user.user_id);
            sendMessageJson.put("media_type", media_type);
            sendMessageJson.put("message", message);

            // Both media keys are always written; with no mediaModel they hold empty strings, so a
            // text-only message still carries media_url and media_thumbnail_url.
            if (mediaModel != null) {
                sendMessageJson.put("media_url", mediaModel.getMedia_url());
                sendMessageJson.put("media_thumbnail_url", mediaModel.getMedia_thumbnail_url());
            } else {
                sendMessageJson.put("media_url", "");
                sendMessageJson.put("media_thumbnail_url", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sendMessageJson;
    }

    /**
     * Paged user search: pageNo and pageRecord are sent unchanged as "PageNo" and "PageRecord",
     * and role_id is taken from the login as well.
     */
    public JSONObject getAllUserJson(UserLoginDetail userLoginDetail, int pageNo, int pageRecord, String searchString) {
        JSONObject allUserJson = new JSONObject();
        try {
            allUserJson.put("company_id", userLoginDetail.data.company.company_id);
            allUserJson.put("user_id", userLoginDetail.data.user.user_id);
            allUserJson.put("role_id", userLoginDetail.data.role.role_id);
            allUserJson.put("PageRecord", pageRecord);
            allUserJson.put("PageNo", pageNo);
            // With org.json, putting a null value removes the key, so a null searchString leaves
            // "search" out of the body.
            allUserJson.put("search", searchString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return allUserJson;
    }

    /**
     * Same two keys as getUserInfoJson, built as a separate object for the chat-user list request.
     */
    public JSONObject getChatUserJson(UserLoginDetail userLoginDetail) {
        JSONObject allUserJson = new JSONObject();
        try {
            allUserJson.put("company_id", userLoginDetail.data.company.company_id);
            allUserJson.put("user_id", userLoginDetail.data.user.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return allUserJson;
    }

    /**
     * Paged history between the logged-in user and toUserId.
     */
    public JSONObject getChatHistoryJson(int pageNo, long toUserId, long chatId, int pageRecord, UserLoginDetail userLoginDetail) {
        JSONObject chatHistoryJson = new JSONObject();
        try {
            chatHistoryJson.put("PageNo", pageNo);
            chatHistoryJson.put("company_id", userLoginDetail.data.company.company_id);
            chatHistoryJson.put("to_user_id", toUserId);
            chatHistoryJson.put("from_user_id", userLoginDetail.data.user.user_id);
            // A chatId of 0 leaves chat_id out of the body entirely; for example chatId 0 gives
            // only PageNo, company_id, to_user_id, from_user_id and PageRecord.
            if (chatId != 0) {
                chatHistoryJson.put("chat_id", chatId);
            }
            chatHistoryJson.put("PageRecord", pageRecord);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return chatHistoryJson;
    }

    /**
     * Sends only the company and the two user ids, with no chat_id.
     */
    public JSONObject getDeleteChatHistoryJson(long toUserId, UserLoginDetail userLoginDetail) {
        JSONObject deleteChatHistoryJson = new JSONObject();
        try {
            deleteChatHistoryJson.put("company_id", userLoginDetail.data.company.company_id);
            deleteChatHistoryJson.put("to_user_id", toUserId);
            deleteChatHistoryJson.put("from_user_id", userLoginDetail.data.user.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return deleteChatHistoryJson;
    }

    /**
     * Carries the same three keys as the delete-history body.
     */
    public JSONObject getUnreadMessageJson(long toUserId, UserLoginDetail userLoginDetail) {
        JSONObject unreadMessageJson = new JSONObject();
        try {
            unreadMessageJson.put("company_id", userLoginDetail.data.company.company_id);
            unreadMessageJson.put("to_user_id", toUserId);
            unreadMessageJson.put("from_user_id", userLoginDetail.data.user.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return unreadMessageJson;
    }

    /**
     * Sends the logged-in user only as from_user_id, with no to_user_id.
     */
    public JSONObject getConversationCountJson(UserLoginDetail userLoginDetail) {
        JSONObject conversationCountJson = new JSONObject();
        try {
            conversationCountJson.put("company_id", userLoginDetail.data.company.company_id);
            conversationCountJson.put("from_user_id", userLoginDetail.data.user.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return conversationCountJson;
    }

    /**
     * Unlike the other builders, takes both user ids as arguments instead of reading them from the
     * login, and sends no company_id.
     */
    public JSONObject getDeleteMessageJson(long to_user_id, long from_user_id, long chat_id) {
        JSONObject deleteChatJson = new JSONObject();
        try {
            deleteChatJson.put("to_user_id", to_user_id);
            deleteChatJson.put("from_user_id", from_user_id);
            deleteChatJson.put("chat_id", chat_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return deleteChatJson;
    }
}
