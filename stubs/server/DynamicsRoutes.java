/*
 * Serves the post endpoints from memory. The constructor registers each path with AppServer, and
 * the handlers read and change four shared maps (posts, replies, likes and follows) keyed by
 * integer ids. One counter hands out the ids of both posts and comments. The list handlers reverse
 * the posting order to show the newest first, apply a filter and return ten posts a page. bean()
 * builds each post's view on a copy of the post, adding the author's details, like and follower
 * counts, the likers and the post's comments. Deleting a post also drops its likes and comments.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.AppServer.Reply;
import server.AppServer.Request;

/**
 * The dynamics (posts) endpoints: what users post is what the feeds list, newest first; the
 * followed feed holds the posts of the authors the user follows; likes, comments and follows are
 * kept per user as sent. Uploads of several pictures are kept and served back by AppServer.
 */
public final class DynamicsRoutes {

    private static final int PAGE_SIZE = 10;

    /** The posts by id, in the order they were posted. */
    public final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    /** The comments by id: id, bid (post), uid (writer), rid (comment answered, or 0), txt. */
    public final Map<Integer, JsonObject> replies = new LinkedHashMap<>();
    /** The users who like each post, by post id, in the order they liked it. */
    public final Map<Integer, Set<Integer>> likes = new LinkedHashMap<>();
    /** The authors each user follows, by user id. */
    public final Map<Integer, Set<Integer>> follows = new LinkedHashMap<>();

    private final AppServer server;
    private int nextId = 1;

    public DynamicsRoutes(AppServer server) {
        this.server = server;
        server.route("index/Dynamic/dlist", r -> list(r, false, post -> true));
        server.route("index/Dynamic/fdlist", r -> list(r, true, post -> followed(r.user()).contains(post.get("uid").getAsInt())));
        server.route("index/My/dynamic_list", r -> list(r, true, post -> post.get("uid").getAsInt() == r.user().get("id").getAsInt()));
        server.route("index/Dynamic/separately", this::one);
        server.route("index/Dynamic/details", this::one);
        server.route("index/Index/uploads", this::uploads);
        server.route("index/My/dynamic_add", this::add);
        server.route("index/My/dynamic_del", this::delete);
        server.route("index/Dynamic/reply", this::comment);
        server.route("index/Dynamic/del_reply", this::deleteComment);
        server.route("index/Dynamic/like", r -> like(r, true));
        server.route("index/Dynamic/cancel_like", r -> like(r, false));
        server.route("index/Dynamic/follow", r -> follow(r, true));
        server.route("index/Dynamic/del_follow", r -> follow(r, false));
    }

    private Set<Integer> followed(JsonObject user) {
        return follows.computeIfAbsent(user.get("id").getAsInt(), k -> new LinkedHashSet<>());
    }

    private Reply list(Request request, boolean needsLogin, Predicate<JsonObject> filter) {
        JsonObject user = request.user();
        if (needsLogin && user == null) {
            return Reply.notLoggedIn();
        }
        List<JsonObject> newestFirst = new ArrayList<>(posts.values());
        java.util.Collections.reverse(newestFirst);
        JsonArray page = new JsonArray();
        int from = (Math.max(request.getInt("page"), 1) - 1) * PAGE_SIZE;
        int index = 0;
        for (JsonObject post : newestFirst) {
            if (filter.test(post) && index++ >= from && page.size() < PAGE_SIZE) {
                page.add(bean(post, user));
            }
        }
        return Reply.ok(page);
    }

    private Reply one(Request request) {
        JsonObject post = posts.get(request.getInt("bid"));
        if (post == null) {
            return Reply.error(404, "动态不存在");
        }
        return Reply.ok(bean(post, request.user()));
    }

    /** A post as the app's beans show it to the given user (or to no one logged in). */
    private JsonObject bean(JsonObject post, JsonObject viewer) {
        int id = post.get("id").getAsInt();
        int author = post.get("uid").getAsInt();
        int me = viewer == null ? 0 : viewer.get("id").getAsInt();
        JsonObject bean = post.deepCopy();
        JsonObject user = server.users.get(author);
        bean.addProperty("uname", name(author));
        bean.addProperty("uhead", user != null && user.has("head") ? user.get("head").getAsString() : "");
        bean.addProperty("ugender", user != null && user.has("gender") ? user.get("gender").getAsString() : "");
        Set<Integer> likers = likes.getOrDefault(id, new LinkedHashSet<>());
        bean.addProperty("like", likers.size());
        bean.addProperty("mylike", likers.contains(me) ? 1 : 0);
        int followers = 0;
        for (Set<Integer> set : follows.values()) {
            followers += set.contains(author) ? 1 : 0;
        }
        bean.addProperty("follow", followers);
        bean.addProperty("myfollow", follows.getOrDefault(me, new LinkedHashSet<>()).contains(author) ? 1 : 0);
        JsonArray likelist = new JsonArray();
        for (int liker : likers) {
            JsonObject like = new JsonObject();
            like.addProperty("id", liker);
            like.addProperty("uid", liker);
            like.addProperty("bid", id);
            like.addProperty("nickname", name(liker));
            likelist.add(like);
        }
        bean.add("likelist", likelist);
        JsonArray reply = new JsonArray();
        for (JsonObject comment : replies.values()) {
            if (comment.get("bid").getAsInt() == id) {
                JsonObject row = comment.deepCopy();
                row.addProperty("nickname", name(comment.get("uid").getAsInt()));
                // rid is the user answered (the app sends the replied-to comment's writer), or 0
                row.addProperty("replyname", name(comment.get("rid").getAsInt()));
                reply.add(row);
            }
        }
        bean.add("reply", reply);
        bean.addProperty("reply_c", reply.size());
        return bean;
    }

    private String name(int uid) {
        JsonObject user = server.users.get(uid);
        if (user == null) {
            return "";
        }
        return user.has("nickname") ? user.get("nickname").getAsString() : user.get("mobile").getAsString();
    }

    private Reply uploads(Request request) {
        JsonArray files = new JsonArray();
        for (String url : request.fileUrls.getOrDefault("image[]", new ArrayList<>())) {
            JsonObject file = new JsonObject();
            file.addProperty("lj", url.substring(url.indexOf("/files/")));
            file.addProperty("url", url);
            files.add(file);
        }
        if (files.size() == 0) {
            return Reply.error(400, "请选择图片");
        }
        return Reply.ok(files);
    }

    private Reply add(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String txt = request.get("txt");
        if (txt == null || txt.trim().isEmpty()) {
            return Reply.error(400, "请输入动态内容");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", nextId++);
        post.addProperty("uid", user.get("id").getAsInt());
        post.addProperty("txt", txt);
        post.addProperty("pic", request.get("pic") == null ? "" : request.get("pic"));
        post.addProperty("dynamic_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        posts.put(post.get("id").getAsInt(), post);
        return Reply.ok(post);
    }

    private Reply delete(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject post = posts.get(request.getInt("did"));
        if (post == null || post.get("uid").getAsInt() != user.get("id").getAsInt()) {
            return Reply.error(403, "只能删除自己的动态");
        }
        posts.remove(post.get("id").getAsInt());
        likes.remove(post.get("id").getAsInt());
        replies.values().removeIf(comment -> comment.get("bid").getAsInt() == post.get("id").getAsInt());
        return Reply.ok(new JsonObject());
    }

    private Reply comment(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String txt = request.get("txt");
        if (!posts.containsKey(request.getInt("bid"))) {
            return Reply.error(404, "动态不存在");
        }
        if (txt == null || txt.trim().isEmpty()) {
            return Reply.error(400, "请输入评论内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId++);
        comment.addProperty("bid", request.getInt("bid"));
        comment.addProperty("uid", user.get("id").getAsInt());
        comment.addProperty("rid", request.getInt("rid"));
        comment.addProperty("txt", txt);
        replies.put(comment.get("id").getAsInt(), comment);
        return Reply.ok(new JsonObject());
    }

    private Reply deleteComment(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject comment = replies.get(request.getInt("rid"));
        if (comment == null || comment.get("uid").getAsInt() != user.get("id").getAsInt()) {
            return Reply.error(403, "只能删除自己的评论");
        }
        replies.remove(comment.get("id").getAsInt());
        return Reply.ok(new JsonObject());
    }

    private Reply like(Request request, boolean like) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int bid = request.getInt("bid");
        if (!posts.containsKey(bid)) {
            return Reply.error(404, "动态不存在");
        }
        Set<Integer> likers = likes.computeIfAbsent(bid, k -> new LinkedHashSet<>());
        if (like) {
            likers.add(user.get("id").getAsInt());
        } else {
            likers.remove(user.get("id").getAsInt());
        }
        return Reply.ok(new JsonObject());
    }

    private Reply follow(Request request, boolean follow) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int fid = request.getInt("fid");
        if (!server.users.containsKey(fid) || fid == user.get("id").getAsInt()) {
            return Reply.error(400, "不能关注该用户");
        }
        if (follow) {
            followed(user).add(fid);
        } else {
            followed(user).remove(fid);
        }
        return Reply.ok(new JsonObject());
    }
}
