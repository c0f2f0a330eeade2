/*
 * Stand-in for the class-test (KT) services of com.ixbevan.common: the evaluation service
 * (ApiConstants.KT_TEST_HDKT + "/mobile/evaluationController/..."), the teaching-material service
 * (TMS_HDKT "api/subject/...", "api/tech-material...", "api/tech-material-chapter/tree/<id>"),
 * SXT_HDKT "api/app_sxt_xbs/list_xbs_exam", CMS_HDKT/UMS_HDKT calls, and the parent's children list.
 * Paths are matched by their tails, so any base works. Replies use the envelope
 * {"code":200,"message":"...","data":<payload>} (code other than 200 = failure, message says why).
 * Part of StandInServer.
 */
package standin;

import static standin.StandInServer.obj;
import static standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class KtApi {

    private StandInServer srv;
    private ParentApi parent;

    static JsonObject data(JsonElement payload) {
        return obj("code", 200, "message", "成功", "data", payload);
    }

    static JsonObject error(String msg) {
        return obj("code", 1, "message", msg, "data", null);
    }

    static void register(StandInServer srv) {
        KtApi k = new KtApi();
        k.srv = srv;
        k.parent = new ParentApi();
        k.parent.srv = srv;
        String c = "evaluationController/";
        srv.route(c + "getEvaluationListByStudent.do", k::tests);
        srv.route(c + "getEvaluationReportList.do", k::reports);
        srv.route(c + "deleteEvaluationById.do", k::deleteReport);
        srv.route(c + "getReportDetailByStudent.do", k::reportByStudent);
        srv.route(c + "getReportDetailByClass.do", k::reportByClass);
        srv.route(c + "getStudentRank.do", k::studentRank);
        srv.route(c + "getStudentRankByClassCourse.do", k::studentRank);
        srv.route(c + "getStuContrast.do", k::stuContrast);
        srv.route(c + "getCompareSchoolTeacherPercent.do", k::teacherPercent);
        srv.route(c + "getCompareClassReport.do", k::classCompare);
        srv.route(c + "getGroupRankByTeacher.do", k::groupRank);
        srv.route(c + "getGroupRankByStudent.do", k::groupRank);
        srv.route(c + "getGroupMemberRank.do", k::groupMembers);
        srv.route(c + "getGroupContrast.do", k::groupContrast);
        srv.route(c + "saveEvaluation.do", k::saveEvaluation);
        srv.route(r -> r.path.matches(".*/api/subject/find_by_class_id/[^/]+"), k::classSubjects);
        srv.route(r -> r.path.endsWith("/api/tech-material/find_by_period_id"), k::materials);
        srv.route(r -> r.path.matches(".*/api/tech-material-chapter/tree/[^/]+"), k::chapters);
        srv.route(r -> r.path.endsWith("/api/app_sxt_xbs/list_xbs_exam"), k::preview);
        srv.route(r -> r.path.endsWith("/api/operation/create_operation"), r -> data(new JsonPrimitive(true)));
        srv.route(r -> r.path.endsWith("/api/analysis/invite"), r -> data(new JsonPrimitive(true)));
        srv.route(r -> r.path.endsWith("/api/user/page_school_user"), k::schoolUsers);
        srv.route(r -> r.path.endsWith("/api/activity_analysis/save_question_analysis"), k::saveAnalysis);
        srv.route(r -> r.path.endsWith("/api/user/list_children"), k::kids);
        srv.route(r -> r.path.endsWith("/api/user/unbind_child"), k::deleteKid);
        srv.route(r -> r.path.endsWith("/api/user/set_default_child"), k::setDefaultKid);
        srv.route(r -> r.path.endsWith("/api/user/bind_child"), k::bindKid);
    }

    // ------------------------------------------------------------------ who and what

    /** The student a call is about: userId names a student, or a parent whose default child it is. */
    private JsonObject student(StandInServer.Req r) {
        JsonObject st = srv.student(r.p("userId", "studentId"));
        if (st != null) {
            return st;
        }
        JsonObject a = srv.account(r.p("userId"));
        if (a == null && r.p("userId").isEmpty()) {
            a = srv.me(r);
        }
        return a == null ? null : srv.student(s(a, "defaultChild"));
    }

    private JsonObject teacher(StandInServer.Req r) {
        JsonObject a = srv.account(r.p("userId"));
        return a != null && "2".equals(s(a, "category")) ? a : null;
    }

    private List<JsonObject> reportsByDate(String reportType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rep : srv.all("ktReports", null, null)) {
            if (reportType == null || reportType.equals(s(rep, "reportType"))) {
                list.add(rep);
            }
        }
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")));
        return list;
    }

    private JsonObject classReport(String reportId, String classId, String courseId) {
        for (JsonObject cr : srv.all("ktClassReports", "reportId", reportId)) {
            if (s(cr, "classId").equals(classId) && s(cr, "courseId").equals(courseId)) {
                return cr;
            }
        }
        return null;
    }

    /** The same class and course in the previous report of the same type, or null. */
    private JsonObject previous(JsonObject cr) {
        JsonObject rep = srv.find("ktReports", "reportId", s(cr, "reportId"));
        JsonObject prev = null;
        for (JsonObject x : reportsByDate(s(rep, "reportType"))) {
            if (s(x, "createTime").compareTo(s(rep, "createTime")) < 0) {
                prev = x;
            }
        }
        return prev == null ? null : classReport(s(prev, "reportId"), s(cr, "classId"), s(cr, "courseId"));
    }

    private static double points(JsonObject row) {
        return Double.parseDouble(s(row, "atPoints"));
    }

    /** Student rows of a class report, best first, each with its rank. */
    private static List<JsonObject> ranked(JsonObject cr) {
        List<JsonObject> rows = new ArrayList<>();
        if (cr == null) {
            return rows;
        }
        for (JsonElement e : cr.getAsJsonArray("rows")) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingDouble(KtApi::points).reversed());
        return rows;
    }

    private static int rankOf(JsonObject cr, String studentId) {
        List<JsonObject> rows = ranked(cr);
        for (int i = 0; i < rows.size(); i++) {
            if (s(rows.get(i), "studentId").equals(studentId)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static JsonObject rowOf(JsonObject cr, String studentId) {
        for (JsonObject row : ranked(cr)) {
            if (s(row, "studentId").equals(studentId)) {
                return row;
            }
        }
        return null;
    }

    private String subjectName(String id) {
        return parent.subjectName(id);
    }

    private String className(String id) {
        return s(srv.find("classes", "id", id), "name");
    }

    private static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private JsonObject cursorPage(List<JsonObject> rows, String idKey, StandInServer.Req r, int size) {
        List<JsonObject> pg = StandInServer.cursor(rows, idKey, r.p("queryStartId"), size);
        return obj("rows", StandInServer.toArray(pg), "queryStartId", pg.isEmpty() ? r.p("queryStartId") : s(pg.get(pg.size() - 1), idKey),
                "total", rows.size());
    }

    // ------------------------------------------------------------------ tests and reports

    private Object tests(StandInServer.Req r) {
        JsonObject st = student(r);
        if (st == null) {
            return error("用户不存在");
        }
        String course = r.p("courseId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : srv.all("ktTests", "studentId", s(st, "id"))) {
            if (course.isEmpty() || course.equals(s(t, "courseId"))) {
                rows.add(t.deepCopy());
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> s(t, "createTime")).reversed());
        return data(cursorPage(rows, "id", r, 10));
    }

    private boolean visible(JsonObject rep, StandInServer.Req r) {
        if (StandInServer.contains(rep.getAsJsonArray("hiddenFor"), r.p("userId")) || rep.has("deleted")) {
            return false;
        }
        JsonObject t = teacher(r);
        JsonObject st = t == null ? student(r) : null;
        for (JsonObject cr : srv.all("ktClassReports", "reportId", s(rep, "reportId"))) {
            if (t != null && StandInServer.contains(t.getAsJsonArray("classes"), s(cr, "classId"))
                    || st != null && s(st, "classId").equals(s(cr, "classId"))) {
                return true;
            }
        }
        return false;
    }

    private Object reports(StandInServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = reportsByDate(null);
        java.util.Collections.reverse(all);
        for (JsonObject rep : all) {
            if (visible(rep, r)) {
                rows.add(obj("reportId", s(rep, "reportId"), "reportName", s(rep, "reportName"), "createTime", s(rep, "createTime"),
                        "reportType", s(rep, "reportType")));
            }
        }
        return data(cursorPage(rows, "reportId", r, 10));
    }

    private Object deleteReport(StandInServer.Req r) {
        JsonObject rep = srv.find("ktReports", "reportId", r.p("ceId"));
        if (rep == null) {
            return error("测评不存在");
        }
        if (r.p("userId").isEmpty()) {
            rep.addProperty("deleted", true);
        } else {
            rep.getAsJsonArray("hiddenFor").add(r.p("userId"));
        }
        return data(new JsonPrimitive(true));
    }

    /** One course of a report for one student (KtReportInfoBean). */
    private JsonObject studentRow(JsonObject cr, String studentId) {
        JsonObject row = rowOf(cr, studentId);
        JsonObject prevCr = previous(cr);
        JsonObject prev = rowOf(prevCr, studentId);
        int rank = rankOf(cr, studentId);
        JsonObject o = obj("courseName", subjectName(s(cr, "courseId")), "courseId", s(cr, "courseId"), "classId", s(cr, "classId"),
                "className", className(s(cr, "classId")), "classReportId", s(cr, "classReportId"), "reportId", s(cr, "reportId"),
                "atPoints", s(row, "atPoints"), "lastAtPoints", prev == null ? "0.00" : s(prev, "atPoints"),
                "rank", String.valueOf(rank), "rankCompare", String.valueOf(prev == null ? 0 : rankOf(prevCr, studentId) - rank),
                "ceNumber", s(row, "ceNumber"));
        for (String k : new String[]{"A", "B", "C", "D"}) {
            int now = row.get("option" + k).getAsInt();
            o.addProperty("option" + k, now);
            o.addProperty("optionCompare" + k, prev == null ? 0 : now - prev.get("option" + k).getAsInt());
        }
        return o;
    }

    private Object reportByStudent(StandInServer.Req r) {
        JsonObject rep = srv.find("ktReports", "reportId", r.p("reportId"));
        JsonObject st = student(r);
        if (rep == null || st == null) {
            return error(rep == null ? "报告不存在" : "用户不存在");
        }
        JsonArray rows = new JsonArray();
        int ce = 0;
        for (JsonObject cr : srv.all("ktClassReports", "reportId", s(rep, "reportId"))) {
            if (s(cr, "classId").equals(s(st, "classId")) && rowOf(cr, s(st, "id")) != null) {
                JsonObject row = studentRow(cr, s(st, "id"));
                ce += Integer.parseInt(s(row, "ceNumber"));
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return data(null);
        }
        return data(obj("reportType", s(rep, "reportType"), "ceNumber", String.valueOf(ce), "reportId", Integer.parseInt(s(rep, "reportId")),
                "reportName", s(rep, "reportName"), "queryStartId", "", "rows", rows));
    }

    /** Class average of a class report. */
    private static double average(JsonObject cr) {
        double sum = 0;
        List<JsonObject> rows = ranked(cr);
        for (JsonObject row : rows) {
            sum += points(row);
        }
        return rows.isEmpty() ? 0 : sum / rows.size();
    }

    /** Rank of a class among the classes of the same report and course, by average. */
    private int classRank(JsonObject cr) {
        int rank = 1;
        for (JsonObject other : srv.all("ktClassReports", "reportId", s(cr, "reportId"))) {
            if (s(other, "courseId").equals(s(cr, "courseId")) && average(other) > average(cr)) {
                rank++;
            }
        }
        return rank;
    }

    private String teacherCourse(StandInServer.Req r) {
        JsonObject t = teacher(r);
        return t == null ? "" : s(t, "subjectId");
    }

    private Object reportByClass(StandInServer.Req r) {
        JsonObject rep = srv.find("ktReports", "reportId", r.p("reportId"));
        if (rep == null) {
            return error("报告不存在");
        }
        JsonObject t = teacher(r);
        String course = teacherCourse(r);
        List<JsonObject> rows = new ArrayList<>();
        int ce = 0;
        for (JsonObject cr : srv.all("ktClassReports", "reportId", s(rep, "reportId"))) {
            if (t != null && !StandInServer.contains(t.getAsJsonArray("classes"), s(cr, "classId"))
                    || !course.isEmpty() && !course.equals(s(cr, "courseId"))) {
                continue;
            }
            JsonObject prev = previous(cr);
            int rank = classRank(cr);
            JsonObject o = obj("id", s(cr, "classReportId"), "className", className(s(cr, "classId")), "classId", s(cr, "classId"),
                    "courseName", subjectName(s(cr, "courseId")), "courseId", s(cr, "courseId"), "classReportId", s(cr, "classReportId"),
                    "reportId", s(cr, "reportId"), "atPoints", fmt(average(cr)), "lastAtPoints", prev == null ? "0.00" : fmt(average(prev)),
                    "rank", String.valueOf(rank), "rankCompare", String.valueOf(prev == null ? 0 : classRank(prev) - rank));
            int n = 0;
            for (String k : new String[]{"A", "B", "C", "D"}) {
                int now = 0;
                int before = 0;
                for (JsonObject row : ranked(cr)) {
                    now += row.get("option" + k).getAsInt();
                }
                for (JsonObject row : ranked(prev)) {
                    before += row.get("option" + k).getAsInt();
                }
                n += now;
                o.addProperty("option" + k, now);
                o.addProperty("optionCompare" + k, prev == null ? 0 : now - before);
            }
            o.addProperty("ceNumber", String.valueOf(n));
            ce += n;
            rows.add(o);
        }
        JsonObject page = cursorPage(rows, "id", r, 10);
        page.addProperty("reportId", Integer.parseInt(s(rep, "reportId")));
        page.addProperty("reportType", Integer.parseInt(s(rep, "reportType")));
        page.addProperty("ceNumber", String.valueOf(ce));
        page.addProperty("reportName", s(rep, "reportName"));
        return data(page);
    }

    /** The class report a ranking call names: classReportId, or reportId + classId (or the student's class) + courseId. */
    private JsonObject namedClassReport(StandInServer.Req r) {
        JsonObject cr = srv.find("ktClassReports", "classReportId", r.p("classReportId"));
        if (cr != null) {
            return cr;
        }
        String classId = r.p("classId");
        if (classId.isEmpty()) {
            JsonObject st = student(r);
            classId = st == null ? "" : s(st, "classId");
        }
        return classReport(r.p("reportId"), classId, r.p("courseId"));
    }

    private Object studentRank(StandInServer.Req r) {
        JsonObject cr = namedClassReport(r);
        if (cr == null) {
            return error("报告不存在");
        }
        JsonObject prevCr = previous(cr);
        List<JsonObject> rows = new ArrayList<>();
        int rank = 0;
        for (JsonObject row : ranked(cr)) {
            rank++;
            int before = prevCr == null ? 0 : rankOf(prevCr, s(row, "studentId"));
            rows.add(obj("studentId", s(row, "studentId"), "studentName", s(srv.student(s(row, "studentId")), "name"),
                    "rank", String.valueOf(rank), "rankCompare", String.valueOf(before == 0 ? 0 : before - rank), "atPoints", s(row, "atPoints")));
        }
        JsonObject page = cursorPage(rows, "studentId", r, 10);
        page.addProperty("courseId", s(cr, "courseId"));
        page.addProperty("classId", s(cr, "classId"));
        return data(page);
    }

    private Object stuContrast(StandInServer.Req r) {
        String[] ids = r.p("stuIds").split(",");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rep : reportsByDate(null)) {
            JsonArray stu = new JsonArray();
            for (String id : ids) {
                JsonObject st = srv.student(id.trim());
                JsonObject cr = st == null ? null : classReport(s(rep, "reportId"), s(st, "classId"), r.p("courseId"));
                if (cr != null && rowOf(cr, s(st, "id")) != null) {
                    stu.add(obj("studentId", s(st, "id"), "studentName", s(st, "name"), "rank", String.valueOf(rankOf(cr, s(st, "id")))));
                }
            }
            if (stu.size() > 0) {
                rows.add(obj("reportName", s(rep, "reportName"), "stu", stu));
            }
        }
        return data(obj("rows", StandInServer.toArray(rows)));
    }

    private Object teacherPercent(StandInServer.Req r) {
        String[] ids = r.p("teacherId").split(",");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : srv.all("teacherPercents", null, null)) {
            JsonArray list = new JsonArray();
            for (String id : ids) {
                JsonObject values = p.getAsJsonObject("values");
                if (values.has(id.trim())) {
                    list.add(obj("teacherId", id.trim(), "teacherName", s(srv.account(id.trim()), "name"), "percent", s(values, id.trim())));
                }
            }
            rows.add(obj("startDate", s(p, "startDate"), "endDate", s(p, "endDate"), "teacherPercents", list));
        }
        return data(obj("rows", StandInServer.toArray(rows)));
    }

    private Object classCompare(StandInServer.Req r) {
        JsonObject rep = srv.find("ktReports", "reportId", r.p("reportId"));
        if (rep == null) {
            return error("报告不存在");
        }
        String course = teacherCourse(r);
        if (course.isEmpty()) {
            List<JsonObject> crs = srv.all("ktClassReports", "reportId", s(rep, "reportId"));
            course = crs.isEmpty() ? "" : s(crs.get(0), "courseId");
        }
        String type = r.p("reportType").isEmpty() ? s(rep, "reportType") : r.p("reportType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : reportsByDate(type)) {
            JsonArray classes = new JsonArray();
            for (JsonObject cr : srv.all("ktClassReports", "reportId", s(x, "reportId"))) {
                if (s(cr, "courseId").equals(course)) {
                    classes.add(obj("classId", s(cr, "classId"), "className", className(s(cr, "classId")), "rank", String.valueOf(classRank(cr))));
                }
            }
            rows.add(obj("reportName", s(x, "reportName"), "classes", classes));
        }
        return data(obj("rows", StandInServer.toArray(rows)));
    }

    private List<JsonObject> groupsRanked(JsonObject cr, Map<String, Double> avg) {
        List<JsonObject> groups = srv.all("ktGroups", "classId", s(cr, "classId"));
        for (JsonObject g : groups) {
            double sum = 0;
            int n = 0;
            for (JsonElement m : g.getAsJsonArray("members")) {
                JsonObject row = rowOf(cr, m.getAsString());
                if (row != null) {
                    sum += points(row);
                    n++;
                }
            }
            avg.put(s(g, "groupId"), n == 0 ? 0 : sum / n);
        }
        groups.sort(Comparator.comparingDouble((JsonObject g) -> avg.get(s(g, "groupId"))).reversed());
        return groups;
    }

    private static int groupRankOf(List<JsonObject> ranked, String groupId) {
        for (int i = 0; i < ranked.size(); i++) {
            if (s(ranked.get(i), "groupId").equals(groupId)) {
                return i + 1;
            }
        }
        return 0;
    }

    private Object groupRank(StandInServer.Req r) {
        JsonObject cr = namedClassReport(r);
        if (cr == null) {
            return error("报告不存在");
        }
        Map<String, Double> avg = new HashMap<>();
        List<JsonObject> groups = groupsRanked(cr, avg);
        JsonObject prevCr = previous(cr);
        List<JsonObject> prevGroups = prevCr == null ? new ArrayList<>() : groupsRanked(prevCr, new HashMap<>());
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            JsonObject g = groups.get(i);
            StringBuilder names = new StringBuilder();
            for (JsonElement m : g.getAsJsonArray("members")) {
                names.append(names.length() == 0 ? "" : "、").append(s(srv.student(m.getAsString()), "name"));
            }
            int before = groupRankOf(prevGroups, s(g, "groupId"));
            rows.add(obj("groupId", s(g, "groupId"), "groupName", s(g, "groupName"), "studentName", names.toString(),
                    "rank", String.valueOf(i + 1), "rankCompare", String.valueOf(before == 0 ? 0 : before - (i + 1)),
                    "atPoints", fmt(avg.get(s(g, "groupId"))), "reportId", s(cr, "classReportId")));
        }
        JsonObject page = cursorPage(rows, "groupId", r, 10);
        page.addProperty("courseId", s(cr, "courseId"));
        return data(page);
    }

    private Object groupMembers(StandInServer.Req r) {
        JsonObject cr = namedClassReport(r);
        JsonObject g = srv.find("ktGroups", "groupId", r.p("groupId"));
        if (cr == null || g == null) {
            return error(cr == null ? "报告不存在" : "该小组不存在");
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject row : ranked(cr)) {
            if (StandInServer.contains(g.getAsJsonArray("members"), s(row, "studentId"))) {
                members.add(row);
            }
        }
        JsonObject prevCr = previous(cr);
        List<JsonObject> prevMembers = new ArrayList<>();
        for (JsonObject row : ranked(prevCr)) {
            if (StandInServer.contains(g.getAsJsonArray("members"), s(row, "studentId"))) {
                prevMembers.add(row);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            JsonObject row = members.get(i);
            int before = 0;
            for (int j = 0; j < prevMembers.size(); j++) {
                if (s(prevMembers.get(j), "studentId").equals(s(row, "studentId"))) {
                    before = j + 1;
                }
            }
            rows.add(obj("groupId", s(g, "groupId"), "studentId", s(row, "studentId"),
                    "studentName", s(srv.student(s(row, "studentId")), "name"), "rank", String.valueOf(i + 1),
                    "rankCompare", String.valueOf(before == 0 ? 0 : before - (i + 1)), "atPoints", s(row, "atPoints")));
        }
        JsonObject page = cursorPage(rows, "studentId", r, 10);
        page.addProperty("courseId", s(cr, "courseId"));
        return data(page);
    }

    private Object groupContrast(StandInServer.Req r) {
        String[] ids = r.p("groupId").split(",");
        String course = teacherCourse(r).isEmpty() ? r.p("courseId") : teacherCourse(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rep : reportsByDate(null)) {
            JsonObject cr = classReport(s(rep, "reportId"), r.p("classId"), course);
            if (cr == null) {
                continue;
            }
            List<JsonObject> ranked = groupsRanked(cr, new HashMap<>());
            JsonArray vos = new JsonArray();
            for (String id : ids) {
                JsonObject g = srv.find("ktGroups", "groupId", id.trim());
                if (g != null) {
                    vos.add(obj("groupId", id.trim(), "groupName", s(g, "groupName"), "rank", String.valueOf(groupRankOf(ranked, id.trim()))));
                }
            }
            rows.add(obj("reportName", s(rep, "reportName"), "groupReportVOs", vos));
        }
        return data(obj("rows", StandInServer.toArray(rows)));
    }

    private Object saveEvaluation(StandInServer.Req r) {
        JsonObject p;
        try {
            p = JsonParser.parseString(r.p("jsonParam")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error("参数错误");
        }
        if (s(p, "ceTitle").trim().isEmpty()) {
            return error("请填写测评标题");
        }
        String classId = s(p, "baseClassId");
        if (srv.find("classes", "id", classId) == null) {
            return error("班级不存在");
        }
        JsonObject t = teacher(r);
        String course = t == null ? "" : s(t, "subjectId");
        for (JsonObject st : srv.all("students", "classId", classId)) {
            srv.arr("ktTests").add(obj("id", srv.newId(), "studentId", s(st, "id"), "classId", classId, "courseId", course,
                    "baseCourseName", subjectName(course), "ceTitle", s(p, "ceTitle"), "option", "",
                    "createTime", StandInServer.now(), "questionNumber", s(p, "questionNumber"),
                    "baseBookName", s(p, "baseBookName"), "baseBookChapterName", s(p, "baseBookChapterName"),
                    "baseBookSectionName", s(p, "baseBookSectionName"), "publishedBy", r.p("userId"), "ceId", s(p, "ceId")));
        }
        return data(new JsonPrimitive(true));
    }

    // ------------------------------------------------------------------ teaching materials

    private Object classSubjects(StandInServer.Req r) {
        String classId = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject cls = srv.find("classes", "id", classId);
        if (cls == null) {
            return error("班级不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : cls.getAsJsonArray("subjects")) {
            list.add(obj("subjectId", id.getAsString(), "subjectName", subjectName(id.getAsString())));
        }
        return data(list);
    }

    private Object materials(StandInServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : srv.all("techMaterials", null, null)) {
            if ((r.p("periodId").isEmpty() || r.p("periodId").equals(s(m, "periodId")))
                    && (r.p("subjectId").isEmpty() || r.p("subjectId").equals(s(m, "subjectId")))) {
                list.add(obj("id", s(m, "id"), "name", s(m, "name")));
            }
        }
        return data(list);
    }

    private Object chapters(StandInServer.Req r) {
        JsonObject m = srv.find("techMaterials", "id", r.path.substring(r.path.lastIndexOf('/') + 1));
        if (m == null) {
            return error("教材不存在");
        }
        return data(obj("id", s(m, "id"), "name", s(m, "name"), "children", m.get("chapters").deepCopy()));
    }

    private Object preview(StandInServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : srv.all("students", "classId", r.p("classId"))) {
            String option = "";
            String time = "";
            for (JsonObject t : srv.all("ktTests", "studentId", s(st, "id"))) {
                if (s(t, "createTime").compareTo(time) > 0) {
                    time = s(t, "createTime");
                    option = s(t, "option");
                }
            }
            rows.add(obj("studentId", s(st, "id"), "studentName", s(st, "name"), "option", option.isEmpty() ? "未作答" : option));
        }
        int pageNumber = r.i("pageNumber", 1);
        List<JsonObject> pg = StandInServer.page(rows, pageNumber, r.i("pageSize", 10));
        return data(obj("currentPage", pageNumber, "totalCount", rows.size(), "rows", StandInServer.toArray(pg), "dataList", StandInServer.toArray(pg)));
    }

    private Object schoolUsers(StandInServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : srv.all("accounts", "category", "2")) {
            rows.add(obj("id", s(a, "id"), "name", s(a, "name"), "portraitUrl", s(a, "portraitPath")));
        }
        return data(obj("rows", StandInServer.toArray(rows), "totalCount", rows.size()));
    }

    private Object saveAnalysis(StandInServer.Req r) {
        JsonObject rec = obj("id", srv.newId(), "createTime", StandInServer.now());
        r.params.forEach(rec::addProperty);
        srv.arr("resolutions").add(rec);
        return data(new JsonPrimitive(s(rec, "id")));
    }

    // ------------------------------------------------------------------ the parent's children

    private JsonObject parentAccount(StandInServer.Req r) {
        JsonObject a = srv.account(r.p("userId"));
        return a != null ? a : srv.me(r);
    }

    private Object kids(StandInServer.Req r) {
        JsonObject a = parentAccount(r);
        if (a == null || !a.has("children")) {
            return error("用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("children")) {
            JsonObject st = srv.student(id.getAsString());
            JsonObject who = parent.author(s(st, "id"));
            list.add(obj("id", s(st, "id"), "name", s(st, "name"), "studentRoll", s(st, "studentno"), "className", s(who, "className"),
                    "schoolName", s(who, "schoolName"), "portraitUrl", s(st, "portraitPath"),
                    "defaultChild", id.getAsString().equals(s(a, "defaultChild"))));
        }
        return data(list);
    }

    private Object deleteKid(StandInServer.Req r) {
        JsonObject a = parentAccount(r);
        String kid = r.p("childId", "studentId", "id");
        if (a == null || !StandInServer.contains(a.getAsJsonArray("children"), kid)) {
            return error("该孩子不存在");
        }
        if (kid.equals(s(a, "defaultChild"))) {
            return error("不能删除默认孩子");
        }
        a.getAsJsonArray("children").remove(new JsonPrimitive(kid));
        return data(new JsonPrimitive(true));
    }

    private Object setDefaultKid(StandInServer.Req r) {
        JsonObject a = parentAccount(r);
        String kid = r.p("childId", "studentId", "id");
        if (a == null || !StandInServer.contains(a.getAsJsonArray("children"), kid)) {
            return error("该孩子不存在");
        }
        a.addProperty("defaultChild", kid);
        return data(new JsonPrimitive(true));
    }

    private Object bindKid(StandInServer.Req r) {
        JsonObject a = parentAccount(r);
        if (a == null || !a.has("children")) {
            return error("用户不存在");
        }
        JsonObject found = null;
        for (JsonObject st : srv.all("students", null, null)) {
            if (s(st, "name").equals(r.p("studentName")) && (s(st, "studentno").equals(r.p("studentRoll", "studentno"))
                    || !s(st, "idnumber").isEmpty() && s(st, "idnumber").equalsIgnoreCase(r.p("idnumber")))) {
                found = st;
            }
        }
        if (found == null) {
            return error("没有找到该学生，请核对信息");
        }
        if (StandInServer.contains(a.getAsJsonArray("children"), s(found, "id"))) {
            return error("已经关联过该孩子");
        }
        a.getAsJsonArray("children").add(s(found, "id"));
        return data(new JsonPrimitive(true));
    }
}
