/*
 * Stand-in for the parent app's SXT user service (".../SXT/userController/..."), its mobile service
 * (".../SXT/mobile/..."), the score service's message/reply calls (".../Score/school/restful/...")
 * and the feedback service (".../Advice/restful/submitAdvice.do"). Part of StandInServer.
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
import java.util.List;

final class ParentApi {

    static final String NOT_LOGGED_IN = "该用户未登录";
    static final String CODE_WRONG = "验证失败，验证码错误";
    static final String NO_USER = "用户不存在，请仔细核对信息";

    ParentApi() {
    }

    static void register(StandInServer srv) {
        ParentApi api = new ParentApi();
        api.srv = srv;
        srv.route("userController/loginAjax.do", api::login);
        srv.route("userController/searchAccountInfo.do", api::searchAccount);
        srv.route("userController/sendValideCode.do", api::sendCode);
        srv.route("userController/checkValideCode.do", api::checkCode);
        srv.route("userController/bindPhoneAndPwd.do", api::bindPhone);
        srv.route("userController/resetPwd.do", api::resetPwd);
        srv.route("userController/updatePhoneNumber.do", api::updatePhone);
        srv.route("userController/updateBindInfo.do", api::updateBindInfo);
        srv.route("userController/setPortraitPath.do", api::setPortrait);
        srv.route("bannerController/queryBannerList.do", api::banners);
        srv.route("commonController/getStudentNewPublish.do", api::newPublish);
        srv.route("commonController/getMyInfo.do", api::myInfo);
        srv.route("commonController/getOneStudentAllSubjects.do", api::subjects);
        srv.route("assignmentController/getAssignments.do", api::assignments);
        srv.route("assignmentController/getQuestionsByAssignmentId.do", api::assignmentQuestions);
        srv.route("questionController/queryOneCourseRealQuestions.do", api::realQuestions);
        srv.route("analysisController/saveMyResolution.do", api::saveResolution);
        srv.route("commonController/getCollections.do", r -> ok(obj("collections", new JsonArray()), 0));
        srv.route("commonController/deleteCollectionByID.do", r -> ok(null));
        srv.route("restful/queryMessageCount.do", api::messageCount);
        srv.route("restful/queryMessageList.do", api::messageList);
        srv.route("restful/replyList.do", api::replyList);
        srv.route("restful/saveReply.do", api::saveReply);
        srv.route("restful/goodCount.do", api::goodCount);
        srv.route("restful/submitAdvice.do", api::submitAdvice);
    }

    StandInServer srv;

    // ------------------------------------------------------------------ accounts

    private Object login(StandInServer.Req r) {
        JsonObject a = srv.accountByPhone(r.p("username"));
        if (a == null || !a.get("activated").getAsBoolean() || !s(a, "password").equals(r.p("password"))) {
            return fail("1", NO_USER);
        }
        if (!"3".equals(s(a, "category")) || (!r.p("app_type").isEmpty() && !"3".equals(r.p("app_type")))) {
            // not a parent account: the app offers the download page of the other app
            return fail("0", "该账号不是家长账号");
        }
        srv.signIn(r, s(a, "id"));
        if (!r.p("device_id").isEmpty()) {
            a.addProperty("deviceId", r.p("device_id"));
        }
        JsonObject child = srv.student(s(a, "defaultChild"));
        JsonObject org = srv.find("organizations", "id", s(a, "orgId"));
        JsonObject account = obj("id", s(a, "id"), "name", s(a, "name"), "phone", s(a, "phone"),
                "portraitPath", s(a, "portraitPath"), "catagory", s(a, "category"),
                "organization", obj("id", s(org, "id"), "text", s(org, "text")),
                "tenant", obj("id", s(org, "tenant")));
        JsonObject student = obj("accountid", s(child, "id"), "studentno", s(child, "studentno"),
                "name", s(child, "name"), "classId", s(child, "classId"));
        return ok(obj("account", account, "student", student, "accountInfo", accountInfo(a)));
    }

    /** The signed-in parent in the common part's AccountInfoBean shape (role 3, children, school, class). */
    JsonObject accountInfo(JsonObject a) {
        JsonObject org = srv.find("organizations", "id", s(a, "orgId"));
        JsonObject info = obj("userSimpleDTO", userDto(a, org), "areaDTO", obj("id", s(org, "id"), "name", s(org, "text")));
        JsonArray kids = new JsonArray();
        JsonArray childIds = a.getAsJsonArray("children");
        if (childIds != null) {
            for (JsonElement id : childIds) {
                JsonObject st = srv.student(id.getAsString());
                JsonObject kid = studentInfo(st);
                kids.add(obj("defaultChild", id.getAsString().equals(s(a, "defaultChild")), "userInfoDTO", kid));
                if (id.getAsString().equals(s(a, "defaultChild"))) {
                    info.add("classComplexDTO", kid.get("classComplexDTO"));
                }
            }
        }
        info.add("childDTOs", kids);
        info.add("roleList", StandInServer.toArray(List.of(obj("roleType", s(a, "category"), "roleName", "3".equals(s(a, "category")) ? "家长" : "教师"))));
        JsonArray courses = new JsonArray();
        if (a.has("subjectId")) {
            JsonObject sub = srv.find("subjects", "id", s(a, "subjectId"));
            JsonArray cls = new JsonArray();
            for (JsonElement c : a.getAsJsonArray("classes")) {
                cls.add(classComplex(srv.find("classes", "id", c.getAsString())));
            }
            courses.add(obj("subjectSimpleDTO", obj("id", s(sub, "id"), "name", s(sub, "name")), "classComplexDTOS", cls));
        }
        info.add("courseComplexDTOS", courses);
        return info;
    }

    JsonObject studentInfo(JsonObject st) {
        JsonObject cls = srv.find("classes", "id", s(st, "classId"));
        JsonObject org = srv.find("organizations", "id", s(cls, "orgId"));
        JsonObject dto = obj("id", s(st, "id"), "name", s(st, "name"), "studentRoll", s(st, "studentno"), "teaching", "",
                "phoneNumber", "", "portraitUrl", s(st, "portraitPath"), "idnumber", s(st, "idnumber"),
                "cityId", s(org, "cityId"), "areaId", s(org, "areaId"));
        return obj("userSimpleDTO", dto, "areaDTO", obj("id", s(org, "id"), "name", s(org, "text")), "classComplexDTO", classComplex(cls));
    }

    private JsonObject userDto(JsonObject a, JsonObject org) {
        return obj("id", s(a, "id"), "name", s(a, "name"), "studentRoll", "", "teaching", "2".equals(s(a, "category")) ? s(a, "subjectId") : "",
                "phoneNumber", s(a, "phone"), "portraitUrl", s(a, "portraitPath"), "idnumber", s(a, "idnumber"),
                "cityId", s(org, "cityId"), "areaId", s(org, "areaId"));
    }

    static JsonObject classComplex(JsonObject cls) {
        return obj("classSimpleDTO", obj("id", s(cls, "id"), "name", s(cls, "name"), "artOrScience", cls == null ? 0 : cls.get("artOrScience").getAsInt()),
                "gradeComplexDTO", obj("gradeId", s(cls, "gradeId"), "gradeLevelName", s(cls, "gradeName"), "periodId", s(cls, "periodId")));
    }

    private Object searchAccount(StandInServer.Req r) {
        for (JsonObject a : srv.all("accounts", null, null)) {
            if (s(a, "name").equals(r.p("name")) && s(a, "idnumber").equalsIgnoreCase(r.p("idnumber"))) {
                if (a.get("activated").getAsBoolean()) {
                    return fail("该账号已激活，请直接登录");
                }
                JsonObject org = srv.find("organizations", "id", s(a, "orgId"));
                return ok(obj("account", obj("id", s(a, "id"), "name", s(a, "name"),
                        "organization", obj("id", s(org, "id"), "text", s(org, "text")))));
            }
        }
        return fail(NO_USER);
    }

    private Object sendCode(StandInServer.Req r) {
        String phone = r.p("phonenumber");
        String type = r.p("type");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        JsonObject holder = srv.accountByPhone(phone);
        if ("1".equals(type) && holder != null) {
            return fail("该手机号已被绑定");
        }
        if (("2".equals(type) || "3".equals(type)) && holder == null) {
            return fail("该手机号未注册");
        }
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return fail("验证码类型错误");
        }
        String code = srv.newCode();
        JsonObject c = obj("phone", phone, "type", type, "code", code, "time", System.currentTimeMillis());
        srv.codes.put(phone, c);
        srv.smsLog.add(c);
        // No text message is sent here: the code is only printed to standard output and kept in
        // codes and smsLog for the later checks, whereas the service this stands in for delivers
        // it to the phone by SMS.
        System.out.println("[stand-in] SMS to " + phone + " (type " + type + "): verification code " + code);
        JsonObject reply = ok(null);
        reply.addProperty("msg", "验证码已发送");
        return reply;
    }

    /** True when code is the last one sent to phone, of one of these types, within 30 minutes. */
    private boolean codeOk(String phone, String code, String... types) {
        JsonObject c = srv.codes.get(phone);
        if (c == null || code.isEmpty() || !s(c, "code").equals(code)
                || System.currentTimeMillis() - c.get("time").getAsLong() > 30 * 60 * 1000L) {
            return false;
        }
        for (String t : types) {
            if (t.equals(s(c, "type"))) {
                return true;
            }
        }
        return false;
    }

    private Object checkCode(StandInServer.Req r) {
        return codeOk(r.p("phonenumber"), r.p("validecode"), "1", "2", "3") ? ok(null) : fail(CODE_WRONG);
    }

    private Object bindPhone(StandInServer.Req r) {
        JsonObject a = srv.account(r.p("account_id"));
        String phone = r.p("phonenumber");
        if (a == null) {
            return fail(NO_USER);
        }
        if (a.get("activated").getAsBoolean()) {
            return fail("该账号已激活，请直接登录");
        }
        if (!codeOk(phone, r.p("validecode"), "1")) {
            return fail(CODE_WRONG);
        }
        if (srv.accountByPhone(phone) != null) {
            return fail("该手机号已被绑定");
        }
        if (r.p("password").length() < 6) {
            return fail("密码不能少于6位");
        }
        a.addProperty("phone", phone);
        a.addProperty("password", r.p("password"));
        a.addProperty("activated", true);
        srv.codes.remove(phone);
        return ok(null);
    }

    private Object resetPwd(StandInServer.Req r) {
        String phone = r.p("username");
        JsonObject a = srv.accountByPhone(phone);
        if (a == null) {
            return fail(NO_USER);
        }
        if (!codeOk(phone, r.p("validecode"), "2", "3")) {
            return fail(CODE_WRONG);
        }
        if (r.p("password").length() < 6) {
            return fail("密码不能少于6位");
        }
        a.addProperty("password", r.p("password"));
        srv.codes.remove(phone);
        srv.signOut(s(a, "id"));
        return ok(null);
    }

    private Object updatePhone(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        String phone = r.p("changePhoneNumber");
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (!codeOk(phone, r.p("validecode"), "1")) {
            return fail(CODE_WRONG);
        }
        if (srv.accountByPhone(phone) != null) {
            return fail("该手机号已被绑定");
        }
        a.addProperty("phone", phone);
        srv.codes.remove(phone);
        srv.signOut(s(a, "id"));
        return ok(null);
    }

    private Object updateBindInfo(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (!s(a, "password").equals(r.p("password"))) {
            return fail("密码错误");
        }
        if (r.p("newName").isEmpty() || !validIdNumber(r.p("newIdnumber"))) {
            return fail("姓名或身份证号码无效");
        }
        a.addProperty("name", r.p("newName"));
        a.addProperty("idnumber", r.p("newIdnumber").toUpperCase());
        srv.signOut(s(a, "id"));
        return ok(null);
    }

    /** 18-digit resident ID number with its ISO 7064 check digit. */
    static boolean validIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private Object setPortrait(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (r.p("portraitPath").isEmpty()) {
            return fail("头像地址为空");
        }
        a.addProperty("portraitPath", r.p("portraitPath"));
        return ok(null);
    }

    // ------------------------------------------------------------------ home / me

    private Object banners(StandInServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject b : srv.all("banners", null, null)) {
            String page = s(b, "page");
            list.add(obj("id", s(b, "id"), "path", s(b, "path"), "title", s(b, "title"),
                    "url", page.isEmpty() ? "" : r.base() + "/" + page));
        }
        return ok(obj("bathUrl", r.base() + "/resources", "banners", list));
    }

    private Object newPublish(StandInServer.Req r) {
        JsonObject child = srv.child(r, "studentId", "studentid");
        if (child == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonArray exams = new JsonArray();
        List<JsonObject> ex = new ArrayList<>();
        for (JsonObject e : srv.all("exams", null, null)) {
            if (StandInServer.contains(e.getAsJsonArray("classes"), s(child, "classId"))) {
                ex.add(e);
            }
        }
        ex.sort(Comparator.comparing((JsonObject e) -> s(e, "date")).reversed());
        JsonObject org = srv.find("organizations", "id", s(srv.find("classes", "id", s(child, "classId")), "orgId"));
        for (JsonObject e : ex) {
            exams.add(obj("id", s(e, "id"), "name", s(e, "name"), "from_name", s(org, "text"), "type", "2",
                    "examlevel", s(e, "examlevel"), "time", s(e, "date")));
        }
        JsonArray hw = new JsonArray();
        List<JsonObject> mine = srv.all("homework", "studentId", s(child, "id"));
        mine.sort(Comparator.comparing((JsonObject h) -> s(h, "startTime")).reversed());
        for (JsonObject h : mine.subList(0, Math.min(5, mine.size()))) {
            hw.add(obj("id", s(h, "id"), "name", s(h, "name"), "from_name", subjectName(s(h, "subjectId")), "type", "1",
                    "examlevel", "", "time", s(h, "startTime")));
        }
        return ok(obj("exams", exams, "assignments", hw));
    }

    private Object myInfo(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonObject org = srv.find("organizations", "id", s(a, "orgId"));
        JsonObject child = srv.student(s(a, "defaultChild"));
        return ok(obj("myInfo", obj("accountId", s(a, "id"), "accountName", s(a, "name"), "schoolName", s(org, "text"),
                "portraitPath", s(a, "portraitPath"), "phone", s(a, "phone"), "studentName", s(child, "name"))));
    }

    private Object subjects(StandInServer.Req r) {
        JsonObject child = srv.child(r, "account_id", "studentId");
        if (child == null) {
            return fail("查询科目失败：该学生没有班级信息！");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : srv.find("classes", "id", s(child, "classId")).getAsJsonArray("subjects")) {
            list.add(obj("id", id.getAsString(), "name", subjectName(id.getAsString())));
        }
        return ok(obj("subjects", list));
    }

    String subjectName(String id) {
        return s(srv.find("subjects", "id", id), "name");
    }

    // ------------------------------------------------------------------ homework and questions

    private Object assignments(StandInServer.Req r) {
        JsonObject child = srv.child(r, "studentId", "account_id");
        if (child == null) {
            return fail(NOT_LOGGED_IN);
        }
        String subject = r.p("subjectId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : srv.all("homework", "studentId", s(child, "id"))) {
            if (subject.isEmpty() || subject.equals(s(h, "subjectId"))) {
                mine.add(h);
            }
        }
        mine.sort(Comparator.comparing((JsonObject h) -> s(h, "startTime")).reversed().thenComparing(h -> -Integer.parseInt(s(h, "id"))));
        JsonArray rows = new JsonArray();
        for (JsonObject h : StandInServer.page(mine, r.i("pageNumber", 1), r.i("pageSize", 20))) {
            rows.add(obj("id", s(h, "id"), "name", s(h, "name"), "startTime", s(h, "startTime"), "endTime", s(h, "endTime"),
                    "base_coursename", subjectName(s(h, "subjectId")), "subjectId", s(h, "subjectId"),
                    "workstate", s(h, "workstate"), "studentstate", s(h, "studentstate")));
        }
        return ok(obj("homework", rows), mine.size());
    }

    JsonObject question(String id, int no, boolean withAnswerKey) {
        JsonObject q = srv.find("questions", "id", id);
        JsonObject o = obj("id", id, "type", s(q, "type"), "question_no", String.valueOf(no), "questionNo", String.valueOf(no),
                "trunkName", s(q, "trunkName"), "resource_type", s(q, "resource_type"), "resource_url", s(q, "resource_url"),
                "ratio", s(q, "ratio"), "analysisTotalNum", String.valueOf(analysisCount(id)));
        o.add("questionOptions", q.get("questionOptions").deepCopy());
        o.add("questionPoints", q.get("questionPoints").deepCopy());
        if (withAnswerKey) {
            o.addProperty("answer", s(q, "answer"));
        }
        return o;
    }

    /** Analyses of a question: the seeded count plus the ones saved through saveMyResolution. */
    int analysisCount(String questionId) {
        JsonObject q = srv.find("questions", "id", questionId);
        int n = q == null ? 0 : q.get("analyses").getAsInt();
        return n + srv.all("resolutions", "question_id", questionId).size();
    }

    private Object assignmentQuestions(StandInServer.Req r) {
        JsonObject h = srv.find("homework", "id", r.p("assignment_id", "assignmentId"));
        if (h == null) {
            return fail("作业不存在");
        }
        boolean withAnswer = "true".equals(r.p("is_need_answer"));
        List<JsonObject> qs = new ArrayList<>();
        int no = 0;
        for (JsonElement id : h.getAsJsonArray("questions")) {
            JsonObject q = question(id.getAsString(), ++no, withAnswer);
            if (withAnswer) {
                JsonObject a = null;
                for (JsonObject x : srv.all("answers", "homeworkId", s(h, "id"))) {
                    if (s(x, "questionId").equals(id.getAsString()) && s(x, "studentId").equals(s(h, "studentId"))) {
                        a = x;
                    }
                }
                if (a != null) {
                    JsonObject my = obj("id", s(a, "id"), "solution", s(a, "solution"), "result", s(a, "result"), "point", s(a, "point"));
                    my.add("answerResources", a.get("answerResources").deepCopy());
                    q.add("my_answer", my);
                }
            }
            qs.add(q);
        }
        List<JsonObject> pg = StandInServer.page(qs, r.i("pageNumber", 1), r.i("pageSize", 10));
        return ok(obj("questions", StandInServer.toArray(pg)), qs.size());
    }

    private Object realQuestions(StandInServer.Req r) {
        JsonObject set = null;
        for (JsonObject x : srv.all("examQuestions", "examId", r.p("exam_id"))) {
            if (s(x, "subjectId").equals(r.p("courseid", "course_id"))) {
                set = x;
            }
        }
        List<JsonObject> qs = new ArrayList<>();
        if (set != null) {
            int no = 0;
            for (JsonElement id : set.getAsJsonArray("questions")) {
                qs.add(question(id.getAsString(), ++no, false));
            }
        }
        List<JsonObject> pg = StandInServer.page(qs, r.i("pageNumber", 1), r.i("pageSize", 10));
        return ok(obj("questions", StandInServer.toArray(pg)), qs.size());
    }

    private Object saveResolution(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (srv.find("questions", "id", r.p("question_id")) == null) {
            return fail("题目不存在");
        }
        String type = r.p("answer_resource_type");
        if ("4".equals(type) ? r.p("answer_text").isEmpty() : r.p("answer_resource_url").isEmpty()) {
            return fail("分析内容为空");
        }
        srv.arr("resolutions").add(obj("id", srv.newId(), "accountId", s(a, "id"), "question_id", r.p("question_id"),
                "answer_resource_type", type, "answer_resource_url", r.p("answer_resource_url"),
                "answer_text", r.p("answer_text"), "createTime", StandInServer.now()));
        return ok(null);
    }

    // ------------------------------------------------------------------ teachers' grade comments

    private List<JsonObject> commentsFor(JsonObject parent) {
        List<JsonObject> list = srv.all("gradeComments", "studentId", s(parent, "defaultChild"));
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "createdtime")).reversed());
        return list;
    }

    private Object messageCount(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        int unread = 0;
        for (JsonObject c : commentsFor(a)) {
            if (!StandInServer.contains(c.getAsJsonArray("readBy"), s(a, "id"))) {
                unread++;
            }
        }
        return ok(obj("count", unread), unread);
    }

    /** A grade comment as the list rows read it (MessageList). */
    JsonObject messageRow(JsonObject c, String forAccount) {
        JsonObject t = srv.account(s(c, "teacherId"));
        JsonObject e = srv.find("exams", "id", s(c, "examId"));
        return obj("id", s(c, "id"), "portraitPath", s(t, "portraitPath"), "teachername", s(t, "name"), "teacherid", s(t, "id"),
                "subjectname", subjectName(s(c, "subjectId")), "createdtime", s(c, "createdtime"), "examname", s(e, "name"),
                "content", s(c, "content"), "replyCount", String.valueOf(srv.all("remarkComments", "remarkId", s(c, "id")).size()),
                "goodcount", String.valueOf(c.getAsJsonArray("goodBy").size()),
                "up", StandInServer.contains(c.getAsJsonArray("goodBy"), forAccount) ? "1" : "0",
                "isRead", StandInServer.contains(c.getAsJsonArray("readBy"), forAccount) ? "1" : "0",
                "satisfactionDegree", s(c, "satisfactionDegree"));
    }

    private Object messageList(StandInServer.Req r) {
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        List<JsonObject> all = commentsFor(a);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : StandInServer.page(all, r.i("pageNumber", 1), r.i("pageSize", 10))) {
            rows.add(messageRow(c, s(a, "id")));
            if (!StandInServer.contains(c.getAsJsonArray("readBy"), s(a, "id"))) {
                c.getAsJsonArray("readBy").add(s(a, "id"));
            }
        }
        JsonObject o = StandInServer.rows(rows, "", all.size());
        o.add("attributes", obj("rows", StandInServer.toArray(rows)));
        return o;
    }

    /** Who wrote a reply/comment: name, portrait, category ("1" student, "2" teacher, "3" parent) and class. */
    JsonObject author(String accountId) {
        JsonObject a = srv.account(accountId);
        if (a != null) {
            JsonObject child = srv.student(s(a, "defaultChild"));
            JsonObject cls = srv.find("classes", "id", s(child, "classId"));
            JsonObject org = srv.find("organizations", "id", s(a, "orgId"));
            return obj("name", s(a, "name"), "portraitPath", s(a, "portraitPath"), "category", s(a, "category"),
                    "className", s(cls, "name"), "schoolName", s(org, "text"));
        }
        JsonObject st = srv.student(accountId);
        JsonObject cls = srv.find("classes", "id", s(st, "classId"));
        JsonObject org = srv.find("organizations", "id", s(cls, "orgId"));
        return obj("name", s(st, "name"), "portraitPath", s(st, "portraitPath"), "category", "1",
                "className", s(cls, "name"), "schoolName", s(org, "text"));
    }

    private Object replyList(StandInServer.Req r) {
        List<JsonObject> all = srv.all("remarkComments", "remarkId", r.p("commentid"));
        all.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : StandInServer.page(all, r.i("pageNumber", 1), r.i("pageSize", 10))) {
            JsonObject who = author(s(c, "accountId"));
            rows.add(obj("id", s(c, "id"), "portraitPath", s(who, "portraitPath"), "name", s(who, "name"),
                    "category", s(who, "category"), "className", s(who, "className"),
                    "createdtime", s(c, "createTime"), "content", s(c, "content")));
        }
        return StandInServer.rows(rows, "", all.size());
    }

    private Object saveReply(StandInServer.Req r) {
        JsonObject c = srv.find("gradeComments", "id", r.p("commentid"));
        JsonObject a = srv.me(r);
        if (c == null || a == null) {
            return fail(c == null ? "点评不存在" : NOT_LOGGED_IN);
        }
        if (r.p("content").trim().isEmpty()) {
            return fail("回复内容不能为空");
        }
        srv.arr("remarkComments").add(obj("id", srv.newId(), "remarkId", s(c, "id"), "accountId", s(a, "id"),
                "content", r.p("content"), "createTime", StandInServer.now(), "teacherid", r.p("teacherid")));
        return ok(null);
    }

    private Object goodCount(StandInServer.Req r) {
        JsonObject c = srv.find("gradeComments", "id", r.p("commentid"));
        JsonObject a = srv.me(r);
        if (c == null || a == null) {
            return fail(c == null ? "点评不存在" : NOT_LOGGED_IN);
        }
        JsonArray by = c.getAsJsonArray("goodBy");
        if (StandInServer.contains(by, s(a, "id"))) {
            return fail("您已经感谢过了");
        }
        by.add(s(a, "id"));
        return ok(obj("thank", "1", "goodcount", String.valueOf(by.size())), by.size());
    }

    private Object submitAdvice(StandInServer.Req r) {
        String text = r.p("content", "advice", "adviceContent", "text");
        if (text.trim().isEmpty()) {
            return fail("意见内容不能为空");
        }
        JsonObject a = srv.me(r);
        if (a == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonObject f = obj("id", srv.newId(), "accountId", s(a, "id"), "content", text, "createTime", StandInServer.now());
        for (java.util.Map.Entry<String, String> e : r.params.entrySet()) {
            if (!f.has(e.getKey())) {
                f.addProperty(e.getKey(), e.getValue());
            }
        }
        srv.arr("feedback").add(f);
        return ok(null);
    }
}
