/*
 * Stand-in for the "super student" talk board (".../SXT/mobile/superStudentController/..."), the
 * parent topics (".../SXT/mobile/topicController/...") and the teachers' score remarks
 * (".../Score/school/restful/getRemarkDetail.do" and its comments). Part of StandInServer.
 */
package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.obj;
import static standin.StandInServer.ok;
import static standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class BoardApi {

    private StandInServer srv;
    private ParentApi parent;

    private BoardApi() {
    }

    static void register(StandInServer srv) {
        BoardApi b = new BoardApi();
        b.srv = srv;
        b.parent = new ParentApi();
        b.parent.srv = srv;
        String c = "superStudentController/";
        srv.route(c + "history.do", b::history);
        srv.route(c + "oneExamAllSubjectSpeaks.do", b::examSubjects);
        srv.route(c + "isXb.do", b::isXb);
        srv.route(c + "updateParentClick.do", b::parentClick);
        srv.route(c + "subjectColumn.do", b::subjectColumn);
        srv.route(c + "uploding.do", b::uploadTalk);
        srv.route(c + "getListByOneExam.do", b::examTalks);
        srv.route(c + "getOneStudentSpeak.do", b::studentTalks);
        srv.route(c + "getOneSpeakComment.do", b::talkComments);
        srv.route(c + "uploadComment.do", b::commentTalk);
        srv.route(c + "saveThumbsUp.do", b::thumbsUp);
        srv.route(c + "uploadReport.do", b::report);
        srv.route(c + "uploadPlayRecord.do", b::playRecord);
        srv.route(c + "oneAccountSpeakComments.do", b::myComments);
        srv.route(c + "oneAccountSpeakThumbsup.do", b::myLikes);
        srv.route(c + "intoShare.do", b::sharePage);
        String t = "topicController/";
        srv.route(t + "getTopicTypes.do", b::topicTypes);
        srv.route(t + "getTopicList.do", b::topicList);
        srv.route(t + "getTopicDetail.do", b::topicDetail);
        srv.route(t + "getTopicComments.do", b::topicComments);
        srv.route(t + "uploadComment.do", b::commentTopic);
        srv.route("restful/getRemarkDetail.do", b::remarkDetail);
        srv.route("restful/getRemarkComments.do", b::remarkComments);
        srv.route("restful/saveRemarkComment.do", b::saveRemarkComment);
    }

    // ------------------------------------------------------------------ super student

    private JsonObject exam(StandInServer.Req r) {
        return srv.find("xbExams", "id", r.p("examId"));
    }

    private List<JsonObject> talksOf(String examId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : srv.all("talks", "examId", examId)) {
            if (!"1".equals(s(t, "isDelete"))) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((JsonObject t) -> s(t, "createTime")).reversed());
        return list;
    }

    private int takeIn(String examId) {
        Set<String> who = new LinkedHashSet<>();
        talksOf(examId).forEach(t -> who.add(s(t, "accountId")));
        return who.size();
    }

    private Object history(StandInServer.Req r) {
        List<JsonObject> all = srv.all("xbExams", null, null);
        all.sort(Comparator.comparing((JsonObject e) -> s(e, "examTime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : StandInServer.page(all, r.i("pageNumber", 1), r.i("pageSize", 10))) {
            rows.add(obj("id", Long.parseLong(s(e, "id")), "name", s(e, "name"), "examTime", s(e, "examTime"),
                    "type", e.get("type").getAsInt(), "takeInNum", takeIn(s(e, "id")), "scoreExamId", Long.parseLong(s(e, "scoreExamId"))));
        }
        return StandInServer.rows(rows, "", all.size());
    }

    private Object examSubjects(StandInServer.Req r) {
        JsonObject e = exam(r);
        if (e == null) {
            return fail("考试不存在");
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject sub : srv.all("xbSubjects", null, null)) {
            Set<String> who = new LinkedHashSet<>();
            for (JsonObject t : talksOf(s(e, "id"))) {
                if (s(t, "subjectId").equals(s(sub, "subjectId"))) {
                    who.add(s(t, "accountId"));
                }
            }
            JsonArray students = new JsonArray();
            for (String id : who) {
                JsonObject st = srv.student(id);
                students.add(obj("accountId", id, "accountName", s(st, "name"), "portraitPath", s(st, "portraitPath")));
            }
            subjects.add(obj("subjectId", s(sub, "subjectId"), "subjectName", s(sub, "subjectName"),
                    "takeInNum", String.valueOf(who.size()), "students", students));
        }
        return ok(obj("examName", s(e, "name"), "examId", s(e, "id"), "subjects", subjects));
    }

    private Object isXb(StandInServer.Req r) {
        JsonObject e = exam(r);
        JsonObject a = srv.me(r);
        if (e == null || a == null) {
            return fail(e == null ? "考试不存在" : ParentApi.NOT_LOGGED_IN);
        }
        JsonObject child = srv.student(s(a, "defaultChild"));
        boolean clicked = false;
        for (JsonObject c : srv.all("parentClicks", "accountId", s(a, "id"))) {
            clicked |= s(c, "examId").equals(s(e, "id"));
        }
        boolean takeIn = false;
        for (JsonObject t : talksOf(s(e, "id"))) {
            takeIn |= s(t, "accountId").equals(s(child, "id"));
        }
        JsonObject who = parent.author(s(child, "id"));
        return ok(obj("isXb", String.valueOf(StandInServer.contains(e.getAsJsonArray("xbStudents"), s(child, "id"))),
                "isParentClick", String.valueOf(clicked), "isTakeIn", String.valueOf(takeIn), "examName", s(e, "name"),
                "student", obj("accountId", s(child, "id"), "accountName", s(child, "name"),
                        "portraitPath", s(child, "portraitPath"), "schoolName", s(who, "schoolName"))));
    }

    private Object parentClick(StandInServer.Req r) {
        JsonObject e = exam(r);
        JsonObject a = srv.me(r);
        if (e == null || a == null) {
            return fail(e == null ? "考试不存在" : ParentApi.NOT_LOGGED_IN);
        }
        for (JsonObject c : srv.all("parentClicks", "accountId", s(a, "id"))) {
            if (s(c, "examId").equals(s(e, "id"))) {
                return ok(null);
            }
        }
        srv.arr("parentClicks").add(obj("accountId", s(a, "id"), "examId", s(e, "id")));
        return ok(null);
    }

    private Object subjectColumn(StandInServer.Req r) {
        JsonObject e = exam(r);
        if (e == null) {
            return fail("考试不存在");
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject sub : srv.all("xbSubjects", null, null)) {
            JsonArray programas = new JsonArray();
            for (JsonElement p : sub.getAsJsonArray("programas")) {
                JsonObject po = p.getAsJsonObject();
                programas.add(obj("programaId", Long.parseLong(s(po, "programaId")), "programaName", s(po, "programaName")));
            }
            subjects.add(obj("subjectId", Long.parseLong(s(sub, "subjectId")), "subjectName", s(sub, "subjectName"), "programas", programas));
        }
        return ok(obj("examName", s(e, "name"), "examId", Long.parseLong(s(e, "id")), "subjects", subjects));
    }

    private JsonObject programa(String subjectId, String programaId) {
        JsonObject sub = srv.find("xbSubjects", "subjectId", subjectId);
        if (sub != null) {
            for (JsonElement p : sub.getAsJsonArray("programas")) {
                if (s(p.getAsJsonObject(), "programaId").equals(programaId)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object uploadTalk(StandInServer.Req r) {
        JsonObject e = exam(r);
        JsonObject a = srv.me(r);
        if (e == null || a == null) {
            return fail(e == null ? "考试不存在" : ParentApi.NOT_LOGGED_IN);
        }
        if (programa(r.p("subjectId"), r.p("programaId")) == null) {
            return fail("请选择学科和栏目");
        }
        if (r.p("url").isEmpty() || !("2".equals(r.p("type")) || "3".equals(r.p("type")))) {
            return fail("请先录制语音或视频");
        }
        String id = srv.newId();
        srv.arr("talks").add(obj("speakId", id, "examId", s(e, "id"), "accountId", s(a, "defaultChild"), "subjectId", r.p("subjectId"),
                "programaId", r.p("programaId"), "type", Integer.parseInt(r.p("type")), "url", r.p("url"),
                "firstFrameUrl", "", "duration", r.p("duration"), "createTime", StandInServer.now(), "playTotal", 0,
                "thumbsUpBy", new JsonArray(), "isPass", "1", "uploaded", srv.objects.containsKey(r.p("url")),
                "uploadedBy", s(a, "id")));
        return ok(obj("speakId", id));
    }

    /** A talk as the talk list/detail rows read it (SuperStuTalkContent). */
    private JsonObject talkRow(JsonObject t, String forAccount) {
        JsonObject who = parent.author(s(t, "accountId"));
        JsonObject st = srv.student(s(t, "accountId"));
        JsonObject cls = srv.find("classes", "id", s(st, "classId"));
        JsonObject sub = srv.find("xbSubjects", "subjectId", s(t, "subjectId"));
        JsonObject p = programa(s(t, "subjectId"), s(t, "programaId"));
        JsonArray likes = t.getAsJsonArray("thumbsUpBy");
        return obj("speakId", Long.parseLong(s(t, "speakId")), "duration", s(t, "duration"), "type", t.get("type").getAsInt(),
                "url", s(t, "url"), "firstFrameUrl", s(t, "firstFrameUrl"), "createTime", s(t, "createTime"),
                "accountId", Integer.parseInt(s(t, "accountId")), "accountName", s(who, "name"), "portraitPath", s(who, "portraitPath"),
                "schoolId", Integer.parseInt(s(cls, "orgId").isEmpty() ? "0" : s(cls, "orgId")), "schoolName", s(who, "schoolName"),
                "thumbsUpTotal", likes.size(), "commentTotal", srv.all("talkComments", "speakId", s(t, "speakId")).size(),
                "playTotal", t.get("playTotal").getAsInt(), "isDelete", "0", "isPass", s(t, "isPass"),
                "programaId", Long.parseLong(s(t, "programaId")), "programaName", s(p, "programaName"),
                "subjectId", Long.parseLong(s(t, "subjectId")), "subjectName", s(sub, "subjectName"),
                "isThumbsUp", String.valueOf(StandInServer.contains(likes, forAccount)),
                "reportTotal", srv.all("talkReports", "speakId", s(t, "speakId")).size());
    }

    private String meId(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        return a == null ? "" : s(a, "id");
    }

    private Object examTalks(StandInServer.Req r) {
        if (exam(r) == null) {
            return fail("考试不存在");
        }
        String subject = r.p("subjectId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : talksOf(r.p("examId"))) {
            if (subject.isEmpty() || "-1".equals(subject) || subject.equals(s(t, "subjectId"))) {
                rows.add(talkRow(t, meId(r)));
            }
        }
        return StandInServer.rows(rows, "", rows.size());
    }

    private Object studentTalks(StandInServer.Req r) {
        if (exam(r) == null) {
            return fail("考试不存在");
        }
        JsonObject child = srv.child(r, "accountId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : talksOf(r.p("examId"))) {
            if (child != null && s(t, "accountId").equals(s(child, "id"))) {
                rows.add(talkRow(t, meId(r)));
            }
        }
        return StandInServer.rows(rows, "", rows.size());
    }

    private JsonObject talk(StandInServer.Req r) {
        return srv.find("talks", "speakId", r.p("speakId"));
    }

    /** Account type of a commenter: 1 a super student of the talk's exam, 2 a student, 3 a parent, 4 a teacher. */
    private int accountType(String accountId, JsonObject t) {
        JsonObject a = srv.account(accountId);
        if (a != null) {
            return "2".equals(s(a, "category")) ? 4 : 3;
        }
        JsonObject e = srv.find("xbExams", "id", s(t, "examId"));
        return StandInServer.contains(e == null ? null : e.getAsJsonArray("xbStudents"), accountId) ? 1 : 2;
    }

    private Object talkComments(StandInServer.Req r) {
        JsonObject t = talk(r);
        if (t == null) {
            return fail("学霸说不存在");
        }
        List<JsonObject> all = srv.all("talkComments", "speakId", s(t, "speakId"));
        all.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        int floor = 0;
        for (JsonObject c : all) {
            JsonObject who = parent.author(s(c, "accountId"));
            JsonObject row = obj("accountId", Long.parseLong(s(c, "accountId")), "accountName", s(who, "name"),
                    "portraitPath", s(who, "portraitPath"), "accountType", accountType(s(c, "accountId"), t),
                    "accountSchoolName", s(who, "schoolName"), "commentId", Long.parseLong(s(c, "commentId")),
                    "content", s(c, "content"), "createTime", s(c, "createTime"), "floor", ++floor,
                    "isDelete", "0", "isPass", "1", "isSee", "1");
            JsonObject p = srv.find("talkComments", "commentId", s(c, "parentId"));
            if (p != null) {
                JsonObject pw = parent.author(s(p, "accountId"));
                row.add("parent", obj("accountId", Long.parseLong(s(p, "accountId")), "accountName", s(pw, "name"),
                        "portraitPath", s(pw, "portraitPath"), "accountSchoolName", s(pw, "schoolName"),
                        "commentId", s(p, "commentId"), "content", s(p, "content"), "createTime", s(p, "createTime")));
            }
            rows.add(0, row);
        }
        return StandInServer.rows(rows, "", rows.size());
    }

    private Object commentTalk(StandInServer.Req r) {
        JsonObject t = talk(r);
        JsonObject a = srv.me(r);
        if (t == null || a == null) {
            return fail(t == null ? "学霸说不存在" : ParentApi.NOT_LOGGED_IN);
        }
        if (r.p("content").trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        String parentId = r.p("parentCommentId");
        if (!parentId.isEmpty() && srv.find("talkComments", "commentId", parentId) == null) {
            return fail("回复的评论不存在");
        }
        srv.arr("talkComments").add(obj("commentId", srv.newId(), "speakId", s(t, "speakId"), "accountId", s(a, "id"),
                "content", r.p("content"), "createTime", StandInServer.now(), "parentId", parentId));
        return ok(null, srv.all("talkComments", "speakId", s(t, "speakId")).size());
    }

    private Object thumbsUp(StandInServer.Req r) {
        JsonObject t = talk(r);
        JsonObject a = srv.me(r);
        if (t == null || a == null) {
            return fail(t == null ? "学霸说不存在" : ParentApi.NOT_LOGGED_IN);
        }
        JsonArray by = t.getAsJsonArray("thumbsUpBy");
        boolean agree = !"false".equals(r.p("isAgree"));
        boolean has = StandInServer.contains(by, s(a, "id"));
        if (agree == has) {
            return fail(agree ? "您已经点过赞了" : "您还没有点赞");
        }
        if (agree) {
            by.add(s(a, "id"));
            srv.arr("talkLikes").add(obj("speakId", s(t, "speakId"), "accountId", s(a, "id"), "createTime", StandInServer.now()));
        } else {
            by.remove(new com.google.gson.JsonPrimitive(s(a, "id")));
            for (java.util.Iterator<JsonElement> it = srv.arr("talkLikes").iterator(); it.hasNext(); ) {
                JsonObject l = it.next().getAsJsonObject();
                if (s(l, "speakId").equals(s(t, "speakId")) && s(l, "accountId").equals(s(a, "id"))) {
                    it.remove();
                }
            }
        }
        return ok(obj("thumbsUpTotal", by.size(), "isThumbsUp", String.valueOf(agree)), by.size());
    }

    private Object report(StandInServer.Req r) {
        JsonObject t = talk(r);
        if (t == null) {
            return fail("学霸说不存在");
        }
        if (r.p("content").trim().isEmpty()) {
            return fail("请选择举报原因");
        }
        srv.arr("talkReports").add(obj("id", srv.newId(), "speakId", s(t, "speakId"), "accountId", meId(r),
                "content", r.p("content"), "createTime", StandInServer.now()));
        return ok(null);
    }

    private Object playRecord(StandInServer.Req r) {
        JsonObject t = talk(r);
        if (t == null) {
            return fail("学霸说不存在");
        }
        t.addProperty("playTotal", t.get("playTotal").getAsInt() + 1);
        srv.arr("playRecords").add(obj("speakId", s(t, "speakId"), "accountId", meId(r), "createTime", StandInServer.now()));
        return ok(obj("playTotal", t.get("playTotal").getAsInt()), t.get("playTotal").getAsInt());
    }

    /** A talk as the message rows read it (SuperStuSpeak). */
    private JsonObject speak(JsonObject t) {
        JsonObject row = talkRow(t, "");
        JsonObject who = parent.author(s(t, "accountId"));
        return obj("speakId", s(t, "speakId"), "speakType", s(t, "type"), "speakUrl", s(t, "url"),
                "speakFirstFrameUrl", s(t, "firstFrameUrl"), "speakName", s(who, "name"), "speakSchoolName", s(who, "schoolName"),
                "speakClassName", s(who, "className"), "speakCreateTime", s(t, "createTime"), "speakDuration", s(t, "duration"),
                "speakCatagory", "1", "speakIsDelete", "0", "speakCommentTotal", row.get("commentTotal").getAsInt(),
                "speakThumbsUpTotal", row.get("thumbsUpTotal").getAsInt(), "speakPlayTotal", row.get("playTotal").getAsInt());
    }

    private JsonObject commentFields(String prefix, String accountId, String content, String time) {
        JsonObject who = parent.author(accountId);
        return obj(prefix + "Name", s(who, "name"), prefix + "Catagory", s(who, "category"), prefix + "SchoolName", s(who, "schoolName"),
                prefix + "PortraitPath", s(who, "portraitPath"), prefix + "CreateTime", time, prefix + "Content", content,
                prefix + "IsDelete", "0");
    }

    /** The account's comments on talks and on parent topics, newest first, by cursor. */
    private Object myComments(StandInServer.Req r) {
        String me = meId(r);
        if (me.isEmpty()) {
            return fail(ParentApi.NOT_LOGGED_IN);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : srv.all("talkComments", "accountId", me)) {
            JsonObject t = srv.find("talks", "speakId", s(c, "speakId"));
            JsonObject row = commentFields("comment", me, s(c, "content"), s(c, "createTime"));
            row.addProperty("cursor", "s" + s(c, "commentId"));
            row.addProperty("comment_target_type", "xb_speak");
            row.add("speak", speak(t));
            JsonObject p = srv.find("talkComments", "commentId", s(c, "parentId"));
            if (p != null) {
                row.add("parent", commentFields("comment", s(p, "accountId"), s(p, "content"), s(p, "createTime")));
            }
            all.add(row);
        }
        for (JsonObject c : srv.all("topicComments", "accountId", me)) {
            JsonObject row = commentFields("comment", me, s(c, "content"), s(c, "createTime"));
            row.addProperty("cursor", "t" + s(c, "id"));
            row.addProperty("comment_target_type", "parent_topic");
            row.add("topic", topicRow(srv.find("topics", "id", s(c, "topicId"))));
            JsonObject p = srv.find("topicComments", "id", s(c, "parentId"));
            if (p != null) {
                row.add("parent", commentFields("comment", s(p, "accountId"), s(p, "content"), s(p, "createTime")));
            }
            all.add(row);
        }
        return pageMessages(r, all, "commentCreateTime");
    }

    /** Likes the account gave, and likes on its child's talks, newest first, by cursor. */
    private Object myLikes(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(ParentApi.NOT_LOGGED_IN);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : srv.all("talks", null, null)) {
            boolean mine = s(t, "accountId").equals(s(a, "defaultChild"));
            for (JsonElement by : t.getAsJsonArray("thumbsUpBy")) {
                if (!mine && !by.getAsString().equals(s(a, "id"))) {
                    continue;
                }
                String time = s(t, "createTime");
                for (JsonObject l : srv.all("talkLikes", "speakId", s(t, "speakId"))) {
                    if (s(l, "accountId").equals(by.getAsString())) {
                        time = s(l, "createTime");
                    }
                }
                JsonObject row = commentFields("thumbsUp", by.getAsString(), "", time);
                row.addProperty("thumbsUpMsg", "赞了这条学霸说");
                row.addProperty("thumbsIsAgree", "true");
                row.addProperty("cursor", "l" + s(t, "speakId") + "_" + by.getAsString());
                row.addProperty("comment_target_type", "xb_speak");
                row.add("speak", speak(t));
                all.add(row);
            }
        }
        return pageMessages(r, all, "thumbsUpCreateTime");
    }

    private Object pageMessages(StandInServer.Req r, List<JsonObject> all, String timeKey) {
        all.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).reversed().thenComparing(o -> s(o, "cursor")));
        List<JsonObject> pg = StandInServer.cursor(all, "cursor", r.p("queryStartId"), r.i("pageSize", 10));
        String next = pg.isEmpty() ? r.p("queryStartId") : s(pg.get(pg.size() - 1), "cursor");
        return StandInServer.rows(pg, next, all.size());
    }

    private Object sharePage(StandInServer.Req r) {
        JsonObject e = exam(r);
        JsonObject st = srv.student(r.p("accountId"));
        String body = "<h2>" + (st == null ? "" : s(st, "name")) + " 成为了学霸</h2><p>" + (e == null ? "" : s(e, "name")) + "</p>";
        return FilesApi.html("学霸分享", body);
    }

    // ------------------------------------------------------------------ topics

    private Object topicTypes(StandInServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : srv.all("topicTypes", null, null)) {
            rows.add(obj("id", s(t, "id"), "name", s(t, "name")));
        }
        return StandInServer.rows(rows, "", rows.size());
    }

    JsonObject topicRow(JsonObject t) {
        JsonObject type = srv.find("topicTypes", "id", s(t, "typeId"));
        return obj("id", s(t, "id"), "title", s(t, "title"), "topicProgramaName", s(type, "name"), "topicProgramaId", s(t, "typeId"),
                "createTime", s(t, "createTime"), "seeTotal", s(t, "seeTotal"),
                "commentTotal", String.valueOf(srv.all("topicComments", "topicId", s(t, "id")).size()),
                "coverPictureUrl", srv.baseUrl() + "/" + s(t, "coverPictureUrl"), "content", s(t, "content"));
    }

    private Object topicList(StandInServer.Req r) {
        String type = r.p("topicProgramaId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : srv.all("topics", null, null)) {
            if (type.isEmpty() || "-1".equals(type) || type.equals(s(t, "typeId"))) {
                all.add(topicRow(t));
            }
        }
        all.sort(Comparator.comparing((JsonObject t) -> s(t, "createTime")).reversed());
        List<JsonObject> pg = StandInServer.cursor(all, "id", r.p("queryStartId"), r.i("pageSize", 10));
        return StandInServer.rows(pg, pg.isEmpty() ? r.p("queryStartId") : s(pg.get(pg.size() - 1), "id"), all.size());
    }

    private Object topicDetail(StandInServer.Req r) {
        JsonObject t = srv.find("topics", "id", r.p("topicId"));
        if (t == null) {
            return fail("话题不存在");
        }
        t.addProperty("seeTotal", t.get("seeTotal").getAsInt() + 1);
        JsonObject o = ok(obj("topic", topicRow(t)));
        o.add("topic", topicRow(t));
        o.add("rows", new JsonArray());
        return o;
    }

    private Object topicComments(StandInServer.Req r) {
        JsonObject t = srv.find("topics", "id", r.p("topicId"));
        if (t == null) {
            return fail("话题不存在");
        }
        List<JsonObject> all = srv.all("topicComments", "topicId", s(t, "id"));
        all.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        int floor = 0;
        for (JsonObject c : all) {
            JsonObject who = parent.author(s(c, "accountId"));
            JsonObject row = obj("id", s(c, "id"), "accountName", s(who, "name"), "accountSchoolName", s(who, "schoolName"),
                    "portraitPath", s(who, "portraitPath"), "createTime", s(c, "createTime"), "floor", String.valueOf(++floor),
                    "content", s(c, "content"));
            JsonObject p = srv.find("topicComments", "id", s(c, "parentId"));
            if (p != null) {
                row.add("parent", obj("id", s(p, "id"), "accountName", s(parent.author(s(p, "accountId")), "name"), "content", s(p, "content")));
            }
            rows.add(0, row);
        }
        List<JsonObject> pg = r.p("pageSize").isEmpty() ? rows : StandInServer.cursor(rows, "id", r.p("queryStartId"), r.i("pageSize", 10));
        return StandInServer.rows(pg, pg.isEmpty() ? "" : s(pg.get(pg.size() - 1), "id"), rows.size());
    }

    private Object commentTopic(StandInServer.Req r) {
        JsonObject t = srv.find("topics", "id", r.p("topicId"));
        JsonObject a = srv.me(r);
        if (t == null || a == null) {
            return fail(t == null ? "话题不存在" : ParentApi.NOT_LOGGED_IN);
        }
        if (r.p("content").trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        String parentId = r.p("parentCommentId");
        if (!parentId.isEmpty() && srv.find("topicComments", "id", parentId) == null) {
            return fail("回复的评论不存在");
        }
        srv.arr("topicComments").add(obj("id", srv.newId(), "topicId", s(t, "id"), "accountId", s(a, "id"),
                "content", r.p("content"), "createTime", StandInServer.now(), "parentId", parentId));
        return ok(null, srv.all("topicComments", "topicId", s(t, "id")).size());
    }

    // ------------------------------------------------------------------ teachers' score remarks

    private Object remarkDetail(StandInServer.Req r) {
        JsonObject c = srv.find("gradeComments", "id", r.p("id", "scoreRemarkId"));
        if (c == null) {
            return fail("点评不存在");
        }
        JsonObject t = srv.account(s(c, "teacherId"));
        JsonObject e = srv.find("exams", "id", s(c, "examId"));
        return ok(obj("scoreRemark", obj("id", s(c, "id"), "accountName", s(t, "name"), "accountPortraitPath", s(t, "portraitPath"),
                "subjectName", parent.subjectName(s(c, "subjectId")), "createTime", s(c, "createdtime"), "content", s(c, "content"),
                "examName", s(e, "name"), "satisfactionDegree", s(c, "satisfactionDegree"),
                "commentTotal", srv.all("remarkComments", "remarkId", s(c, "id")).size(),
                "thumbsUpTotal", c.getAsJsonArray("goodBy").size())));
    }

    private Object remarkComments(StandInServer.Req r) {
        List<JsonObject> all = srv.all("remarkComments", "remarkId", r.p("scoreRemarkId", "id"));
        all.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        int floor = 0;
        for (JsonObject c : all) {
            JsonObject who = parent.author(s(c, "accountId"));
            rows.add(0, obj("id", s(c, "id"), "portraitPath", s(who, "portraitPath"), "accountName", s(who, "name"),
                    "floor", String.valueOf(++floor), "createTime", s(c, "createTime"), "content", s(c, "content")));
        }
        List<JsonObject> pg = StandInServer.cursor(rows, "id", r.p("queryStartId"), r.i("pageSize", 10));
        return StandInServer.rows(pg, pg.isEmpty() ? r.p("queryStartId") : s(pg.get(pg.size() - 1), "id"), rows.size());
    }

    private Object saveRemarkComment(StandInServer.Req r) {
        JsonObject c = srv.find("gradeComments", "id", r.p("scoreRemarkId", "id"));
        JsonObject a = srv.me(r);
        if (c == null || a == null) {
            return fail(c == null ? "点评不存在" : ParentApi.NOT_LOGGED_IN);
        }
        if (r.p("content").trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        srv.arr("remarkComments").add(obj("id", srv.newId(), "remarkId", s(c, "id"), "accountId", s(a, "id"),
                "content", r.p("content"), "createTime", StandInServer.now()));
        return ok(null);
    }
}
