"""Stand-in for the app server's study endpoints: a bought course's study home and outline, its lessons'
videos and watch records, handouts, papers and answers, class-hour confirmation and plans, notes and the
politics collections, the exercise issues and prizes (see the README). Seed: data/study.json.

Tables this module owns (others read them through server.store):
- products (the course area's): my_course_type ("audio" for a course of audio lessons; else "video").
- subjects: id, uuid, course_uuid (a product's course_uuid), name, top_subject_name, class_hours,
  has_stages (its outline is split into stages), is_oto (a one-to-one outline: its lessons are livings).
- stages: id, uuid, subject_uuid, name, class_hours.
- chapters: id, uuid, subject_uuid, stage_uuid (or absent), name, class_info.
- sections: id, uuid, chapter_uuid, name.
- lessons (the app's course sections): id, uuid, section_uuid, name, mold (1 video, 2 live, 3 exercise,
  4 exam), publish_status (0 unpublished, 1 published, 2 to come), plan_time (when one to come is published),
  class_hours, video_id (videos.vid), handout_uuid (handouts.uuid), paper_uuid (papers.uuid), is_trial (plays
  without buying), live {teacher_name, start_time, end_time, plan_class_hours, actual_class_hours} for mold 2.
- videos: id, vid, number, title, duration (ms, as the app reads it), bit_rates (definitions, lowest first),
  size, cover, audio_text. areas/player.py serves their video JSON (the video cloud's player server).
- handouts: id, uuid, course_uuid, subject_uuid, title, type_name, text (the file's content, stored as a
  file at start and served by the core's files/ route).
- papers: id, uuid, name, test_time (minutes), question_uuids.
- questions: id, uuid, qtype (0 single, 1 multiple choice), title, classification, mark, choices
  [{uuid, body}], answer (the right choices' indexes), analysis.
- my_courses: id, user_id, product_id, course_uuid, created (and uuid where a checkout gives one); none in
  the seed, the order area inserts one at a free product's checkout.
- watch_records: id, user_id, course_uuid, lesson_uuid, time, max_time (positions in ms, as the player
  reports them), mold, updated.
- answers: id, uuid, user_id, paper_uuid, course_uuid, lesson_uuid, choices {question uuid: [choice
  uuids]}, right, total, start_time, end_time.
- class_hour_confirms: id, user_id, lesson_uuid, status (3 confirmed, 4 objected), evaluation,
  evaluation_star, feedback.
- notes: id, uuid, user_id, course_uuid, question_uuid, mark_content, note_content, note_type, add_time.
- export_jobs: id, uuid, user_id, course_uuid, job_name, file_type, generate_status, url.
- issues, prizes: the exercise books (id, name, booking users) and a user's prizes (user_id, name).
Helpers for other areas: my_course(user, address), course_progress(user, course_uuid) (the watched
share of a course's video lessons, a ratio as the app reads progress: "0.2500").
"""
import os, secrets, time

from server import Fail, NOT_FOUND, Raw, route, store

V = "ytky/V{apiVersion}/"


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def product_of_course(course_uuid):
    return next((p for p in store.table("products") if p.get("course_uuid") == course_uuid), None)


def my_course(user, address):
    """The user's my_courses record whose uuid, course_uuid or id is address; Fail if the course isn't theirs."""
    for record in store.where("my_courses", user_id=user["id"]):
        if str(address) in (str(record.get("uuid")), str(record.get("course_uuid")), str(record.get("id"))):
            return record
    raise Fail("课程不存在或未购买", NOT_FOUND)


def owns(user, course_uuid):
    return bool(user) and bool(store.where("my_courses", user_id=user["id"], course_uuid=course_uuid))


# ---- the outline tree

def subjects_of(course_uuid):
    return store.where("subjects", course_uuid=course_uuid)


def subject_of(course_uuid, address):
    """The course's subject whose uuid is address; an empty address is the first subject."""
    subjects = subjects_of(course_uuid)
    for s in subjects:
        if not address or s["uuid"] == address:
            return s
    raise Fail("科目不存在", NOT_FOUND)


def lessons_of_course(course_uuid):
    out = []
    for s in subjects_of(course_uuid):
        for c in store.where("chapters", subject_uuid=s["uuid"]):
            for sec in store.where("sections", chapter_uuid=c["uuid"]):
                out += store.where("lessons", section_uuid=sec["uuid"])
    return out


def place_of(lesson):
    """The lesson's section, chapter and subject."""
    section = store.find("sections", lesson["section_uuid"], "uuid")
    chapter = store.find("chapters", section["chapter_uuid"], "uuid")
    subject = store.find("subjects", chapter["subject_uuid"], "uuid")
    return section, chapter, subject


def lesson_by_video(vid):
    return next((l for l in store.table("lessons") if l.get("video_id") == vid), None)


def record_of(user, lesson):
    rows = store.where("watch_records", user_id=user["id"], lesson_uuid=lesson["uuid"]) if user else []
    return rows[0] if rows else None


def percent(user, lesson):
    """How much of a video lesson the user watched, as the outline shows it ("0".."100")."""
    video = store.find("videos", lesson["video_id"], "vid") if lesson.get("video_id") else None
    record = record_of(user, lesson)
    if not video or not record or not video["duration"]:
        return "0"
    return str(min(100, record["max_time"] * 100 // video["duration"]))


def course_progress(user, course_uuid):
    videos = [l for l in lessons_of_course(course_uuid) if l.get("video_id")]
    if not videos:
        return "0"
    return "%.4f" % (sum(int(percent(user, l)) for l in videos) / 100.0 / len(videos))


def pdf(text):
    """A one-page PDF that holds text (its characters as UTF-16 code units of a plain text stream)."""
    chars = "".join("%04X" % ord(c) for c in text)
    stream = "BT /F1 12 Tf 40 780 Td <%s> Tj ET" % chars
    objects = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
               "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> "
               "/Contents 5 0 R >>", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
               "<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream)]
    out, offsets = "%PDF-1.4\n", []
    for i, body in enumerate(objects):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (i + 1, body)
    xref = len(out)
    out += "xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    out += "".join("%010d 00000 n \n" % o for o in offsets)
    return (out + "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)).encode()


def handout_file(handout):
    """The handout's stored file name (its PDF, written once into the core's file folder)."""
    name = "handout-%s.pdf" % handout["uuid"]
    path = os.path.join(store.files, name)
    if not os.path.exists(path):
        with open(path, "wb") as f:
            f.write(pdf(handout.get("text", handout["title"])))
    return name


def resources(req, lesson):
    """A lesson's resources as the outline reads them (type_id 0 video, 1 handout, 2 paper, 3 live)."""
    out = []
    if lesson.get("video_id"):
        v = store.find("videos", lesson["video_id"], "vid", "视频")
        out.append({"type_id": 0, "type_name": "视频", "uuid": "r-" + v["vid"], "video_id": v["vid"],
                    "name": v["title"], "duration": v["duration"], "size": v["size"],
                    "bytes_size": v.get("bytes", 0)})
    if lesson.get("handout_uuid"):
        h = store.find("handouts", lesson["handout_uuid"], "uuid", "讲义")
        out.append(handout_resource(req, h))
    if lesson.get("paper_uuid"):
        p = store.find("papers", lesson["paper_uuid"], "uuid", "试卷")
        out.append({"type_id": 2, "type_name": "试卷", "uuid": p["uuid"], "name": p["name"], "title": p["name"]})
    if lesson.get("live"):
        live = lesson["live"]
        out.append({"type_id": 3, "type_name": "直播", "uuid": "l-" + lesson["uuid"], "name": lesson["name"],
                    "classroom": lesson["id"],
                    "start_time": live["start_time"], "end_time": live["end_time"],
                    "teacher_name": live["teacher_name"], "mold": 1, "status": 3, "status_display": "已结束"})
    return out


def handout_resource(req, h):
    size = os.path.getsize(os.path.join(store.files, handout_file(h)))
    return {"type_id": 1, "type_name": h.get("type_name", "pdf"), "uuid": h["uuid"], "title": h["title"],
            "name": h["title"], "download_link": req.base + "files/" + handout_file(h),
            "size": "%.1fKB" % (size / 1024.0), "bytes_size": size}


def lesson_item(req, user, lesson):
    """A lesson as CourseSectionsBean reads it."""
    answered = store.where("answers", user_id=user["id"], paper_uuid=lesson["paper_uuid"]) \
        if user and lesson.get("paper_uuid") else []
    return {"uuid": lesson["uuid"], "local_uuid": lesson["uuid"], "name": lesson["name"], "mold": lesson["mold"],
            "publish_status": lesson.get("publish_status", 1), "class_hours": lesson.get("class_hours", 1),
            "plan_time": lesson.get("plan_time"),
            "nature": 3 if lesson.get("live") else 2, "video_id": lesson.get("video_id"),
            "percent": percent(user, lesson), "has_question": bool(lesson.get("paper_uuid")),
            "answer_id": answered[-1]["uuid"] if answered else None,
            "learning_state": 4 if answered or percent(user, lesson) == "100" else 2,
            "resources": resources(req, lesson)}


def chapter_items(req, user, chapters):
    out = []
    for c in chapters:
        sections = []
        for s in store.where("sections", chapter_uuid=c["uuid"]):
            lessons = store.where("lessons", section_uuid=s["uuid"])
            sections.append({"uuid": s["uuid"], "name": s["name"], "section_id": s["uuid"],
                             "course_sections": [lesson_item(req, user, l) for l in lessons]})
        out.append({"uuid": c["uuid"], "name": c["name"], "class_info": c.get("class_info", ""), "sections": sections})
    return out


def course_step(req, user, course_uuid, subject, stage_uuid=None):
    """A subject's (or a stage's) outline as CourseStepBean reads it."""
    product = product_of_course(course_uuid) or {}
    chapters = [c for c in store.where("chapters", subject_uuid=subject["uuid"])
                if stage_uuid is None or c.get("stage_uuid") == stage_uuid]
    return {"name": product.get("name", ""), "uuid": course_uuid, "progress": course_progress(user, course_uuid),
            "progress_explain": "已学视频时长占全部视频时长的比例", "kydate": 0,
            "navs": {"has_handout": bool(store.where("handouts", course_uuid=course_uuid))},
            "chapters": chapter_items(req, user, chapters)}


def outline_entry(s):
    detail = {"outline_id": s["uuid"], "outline_name": s["name"], "subject_id": s["uuid"], "subject_name": s["name"],
              "name": s["name"], "class_hours": s.get("class_hours", 0), "has_stages": s.get("has_stages", False),
              "outline_tp": 3 if s.get("is_oto") else 1}
    children = [{"name": c["name"], "class_hours": 0, "outline_tp": detail["outline_tp"]}
                for c in store.where("chapters", subject_uuid=s["uuid"])]
    return {"name": s["name"], "detail": detail, "is_oto": s.get("is_oto", False), "is_direct": False,
            "children": children}


@route("GET", V + "course/mycourse/status")
def my_courses_status(req):
    """The state of each of the user's courses, which my downloads show: 1 usable, 4 expired."""
    from areas.main import deadline_of, NOW
    user = req.need_user()
    return [{"uuid": r.get("uuid") or r["course_uuid"], "name": (product_of_course(r["course_uuid"]) or {}).get("name", ""),
             "status": 1 if deadline_of(r) >= NOW() else 4} for r in store.where("my_courses", user_id=user["id"])]


@route("GET", V + "course/mycourse/{uuid}")
def my_course_detail(req):
    user = req.need_user()
    mine = my_course(user, req.path["uuid"])
    uuid = mine["course_uuid"]
    product = product_of_course(uuid) or {}
    subjects = subjects_of(uuid)
    return {"uuid": req.path["uuid"], "name": product.get("name", ""), "product_uuid": str(product.get("id", "")),
            "progress": course_progress(user, uuid), "progress_explain": "已学视频时长占全部视频时长的比例",
            "my_course_type": product.get("my_course_type", "video"), "kydate": 0, "has_handout": bool(store.where("handouts", course_uuid=uuid)),
            "class_hours": sum(s.get("class_hours", 0) for s in subjects), "valid_type": 0, "valid_days": "365",
            "navs": {"has_handout": bool(store.where("handouts", course_uuid=uuid)),
                     "my_express": bool(store.where("course_books", course_uuid=uuid)),
                     "has_living": any(s.get("is_oto") for s in subjects),
                     "is_upgrade": bool(product.get("upgrade_ids")), "upgrade_state": 2},
            "subjects_info": {"allow_switch": len(subjects) > 1, "all_subjects": [
                {"name": s["name"], "current_uuid": s["uuid"], "times": 1, "text": s["name"], "parent_uuid": uuid,
                 "subjects": [{"uuid": s["uuid"], "name": s["name"], "parent": uuid, "parent_name": product.get("name", "")}]}
                for s in subjects]},
            "outline": [outline_entry(s) for s in subjects]}


@route("GET", V + "course/mycourse/{uuid}/subject")
def my_course_subjects(req):
    mine = my_course(req.need_user(), req.path["uuid"])
    return [{"uuid": s["uuid"], "name": s["name"], "top_subject_name": s.get("top_subject_name", s["name"])}
            for s in subjects_of(mine["course_uuid"])]


@route("GET", V + "course/mycourse/{uuid}/{subject}/no_stage")
@route("GET", V + "course/mycourse/{uuid}/{subject}/direct/")
def no_stage_outline(req):
    user = req.need_user()
    uuid = my_course(user, req.path["uuid"])["course_uuid"]
    return course_step(req, user, uuid, subject_of(uuid, req.path["subject"]))


@route("GET", V + "course/mycourse/{course_id}/{subject}/{stage_id}")
def stage_outline(req):
    user = req.need_user()
    uuid = my_course(user, req.path["course_id"])["course_uuid"]
    subject = subject_of(uuid, req.path["subject"])
    store.find("stages", req.path["stage_id"], "uuid", "阶段")
    return course_step(req, user, uuid, subject, req.path["stage_id"])


@route("GET", V + "course/mycourse/{uuid}/{subject}/has_stage")
def has_stage(req):
    user = req.need_user()
    uuid = my_course(user, req.path["uuid"])["course_uuid"]
    subject = subject_of(uuid, req.path["subject"])
    product = product_of_course(uuid) or {}
    subjects = subjects_of(uuid)
    return {"uuid": uuid, "name": product.get("name", ""), "number": product.get("number", ""),
            "progress": course_progress(user, uuid), "kydate": 0, "allow_switch": len(subjects) > 1,
            "my_subject": {"uuid": subject["uuid"], "text": subject["name"], "times": 1},
            "navs": {"has_handout": bool(store.where("handouts", course_uuid=uuid))},
            "stages": [{"uuid": st["uuid"], "name": st["name"], "class_hours": st.get("class_hours", 0),
                        "update_status": 0, "updated_class_hours": st.get("class_hours", 0)}
                       for st in store.where("stages", subject_uuid=subject["uuid"])],
            "all_subject": [{"uuid": s["uuid"], "name": s["name"], "parent": uuid} for s in subjects]}


@route("PUT", V + "course/mysubject/{uuid}")
def modify_subject(req):
    """Switches the course's current subject; the outline pages then show that subject's own."""
    mine = my_course(req.need_user(), req.path["uuid"])
    mine["subject_uuid"] = subject_of(mine["course_uuid"], req.b("subject") or "-")["uuid"]
    return None


@route("GET", V + "course/{uuid}/outline-new")
def course_outline(req):
    """A product's outline on its detail page, with the trial lessons that play without buying."""
    uuid = req.path["uuid"]
    product = product_of_course(uuid) or next((p for p in store.table("products") if str(p["id"]) == uuid), None)
    if not product:
        raise Fail("课程不存在", NOT_FOUND)
    uuid = product["course_uuid"]
    trials = [l for l in lessons_of_course(uuid) if l.get("is_trial") and l.get("video_id")]
    return {"auditions": [{"uuid": l["uuid"], "name": l["name"], "video_id": l["video_id"], "audition_type": 1,
                           "object_uuid": uuid} for l in trials],
            "outline": [{"subject": s["name"], "subject_uuid": s["uuid"],
                         "outline": course_step(req, req.user, uuid, s)} for s in subjects_of(uuid)]}


# ---- videos and watch records

def video_info(user, lesson, video):
    """A video as VideoInfoBean reads it, with the user's last position and its neighbours in the course."""
    record = record_of(user, lesson) if lesson else None
    info = {"video_id": video["vid"], "video_name": video["title"], "number": video["number"],
            "duration": video["duration"], "size": video["size"], "cover": video.get("cover", ""),
            "audio_text": video.get("audio_text", ""), "time": record["time"] if record else 0,
            "is_collect": False, "question_id": None, "order_idx": lesson["uuid"] if lesson else "",
            "paper_uuid": lesson.get("paper_uuid") if lesson else None}
    if lesson:
        section, chapter, subject = place_of(lesson)
        played = [l for l in lessons_of_course(subject["course_uuid"]) if l.get("video_id")]
        i = played.index(lesson)
        for key, other in (("prev_video_info", played[i - 1] if i > 0 else None),
                           ("next_video_info", played[i + 1] if i + 1 < len(played) else None)):
            if other:
                o_section, o_chapter, _ = place_of(other)
                info[key] = {"video_id": other["video_id"], "course_section": other["uuid"],
                             "course_section_name": other["name"], "section": o_section["uuid"],
                             "section_name": o_section["name"], "chapter": o_chapter["uuid"],
                             "chapter_name": o_chapter["name"], "is_same_section": o_section is section,
                             "is_same_chapter": o_chapter is chapter}
    return info


def playable(user, lesson):
    """A trial lesson plays for anyone; the others only in a course the user has."""
    if lesson.get("is_trial"):
        return True
    _, _, subject = place_of(lesson)
    return owns(user, subject["course_uuid"])


@route("GET", V + "course/course_sections/{course_section_uuid}/videos/{video_no}")
def lesson_video(req):
    user = req.need_user()
    lesson = store.find("lessons", req.path["course_section_uuid"], "uuid", "课时")
    if not playable(user, lesson):
        raise Fail("购买课程后才能观看")
    if lesson.get("publish_status", 1) != 1:
        raise Fail("该课时尚未发布")
    return video_info(user, lesson, store.find("videos", lesson["video_id"], "vid", "视频"))


@route("GET", V + "course/videos/{video_no}")
def open_video(req):
    video = store.find("videos", req.path["video_no"], "vid", "视频")
    lesson = lesson_by_video(video["vid"])
    if not lesson or not playable(req.user, lesson):
        raise Fail("购买课程后才能观看")
    return video_info(req.user, lesson, video)


@route("POST", V + "course/mycourse/record")
def record_watch(req):
    """Keeps the user's position in a lesson (ms) and the furthest point watched."""
    user = req.need_user()
    lesson = store.find("lessons", req.q("course_section") or "", "uuid", "课时")
    _, _, subject = place_of(lesson)
    if not owns(user, subject["course_uuid"]):
        raise Fail("课程不存在或未购买", NOT_FOUND)
    position = int(float(req.b("time") or 0))
    if position < 0:
        raise Fail("播放时长有误")
    record = record_of(user, lesson) or store.insert("watch_records", {
        "user_id": user["id"], "course_uuid": subject["course_uuid"], "lesson_uuid": lesson["uuid"], "time": 0,
        "max_time": 0})
    record.update(time=position, max_time=max(record["max_time"], position, int(float(req.b("max_time") or 0))),
                  mold=req.b("mold"), updated=now())
    return None


@route("GET", V + "course/{uuid}/subjects/{subject_uuid}/sections/{section_uuid}/videos")
def section_lessons(req):
    """A section's lessons, as the player's section list reads them."""
    user = req.need_user()
    uuid = my_course(user, req.path["uuid"])["course_uuid"]
    section = store.find("sections", req.path["section_uuid"], "uuid", "小节")
    if store.find("chapters", section["chapter_uuid"], "uuid")["subject_uuid"] != subject_of(uuid, req.path["subject_uuid"])["uuid"]:
        raise Fail("小节不存在", NOT_FOUND)
    return [lesson_item(req, user, l) for l in store.where("lessons", section_uuid=section["uuid"])]


@route("POST", V + "course/mycourse/{course_id}/subject/{subject}/politics/videos/")
def politics_videos(req):
    """The lessons named in data (comma separated uuids) of the user's course, with their progress."""
    user = req.need_user()
    uuid = my_course(user, req.path["course_id"])["course_uuid"]
    wanted = [u for u in (req.b("data") or "").split(",") if u]
    return [lesson_item(req, user, l) for l in lessons_of_course(uuid) if not wanted or l["uuid"] in wanted]


@route("GET", V + "course/flow/")
def course_flow(req):
    """Whether a course asks for an agreement step before study: none here."""
    my_course(req.need_user(), req.arg("course_uuid") or req.arg("uuid") or "")
    return {"flow": 0}


@route("GET", V + "course/mycourse/{my_course_uuid}/check_huituoke/")
def check_group(req):
    my_course(req.need_user(), req.path["my_course_uuid"])
    return {"is_join_group": False}


# ---- handouts and one-to-one

@route("GET", V + "course/{course_id}/resources_group_by_set/")
def handout_groups(req):
    user = req.need_user()
    uuid = my_course(user, req.path["course_id"])["course_uuid"]
    product = product_of_course(uuid) or {}
    return {"course_id": uuid, "course_name": product.get("name", ""), "common_resources": [
        {"material_set": {"uuid": s["uuid"], "name": s["name"]},
         "resources": [handout_resource(req, h) for h in store.where("handouts", subject_uuid=s["uuid"])]}
        for s in subjects_of(uuid)]}


@route("GET", V + "course/{course_id}/subjects/{subject_uuid}/resources")
def subject_handouts(req):
    user = req.need_user()
    uuid = my_course(user, req.path["course_id"])["course_uuid"]
    subject = subject_of(uuid, req.path["subject_uuid"])
    product = product_of_course(uuid) or {}
    chapters = [{"uuid": c["uuid"], "name": c["name"], "resources": [
        handout_resource(req, store.find("handouts", l["handout_uuid"], "uuid"))
        for s in store.where("sections", chapter_uuid=c["uuid"]) for l in store.where("lessons", section_uuid=s["uuid"])
        if l.get("handout_uuid")]} for c in store.where("chapters", subject_uuid=subject["uuid"])]
    return {"course_id": uuid, "course_name": product.get("name", ""),
            "common_resources": [handout_resource(req, h) for h in store.where("handouts", subject_uuid=subject["uuid"])],
            "outline_resources": [{"uuid": subject["uuid"], "name": subject["name"], "chapters": chapters}]}


def oto_subjects(uuid):
    return [s for s in subjects_of(uuid) if s.get("is_oto")]


@route("GET", V + "course/mycourse/{uuid}/oto")
def oto_outline(req):
    user = req.need_user()
    uuid = my_course(user, req.path["uuid"])["course_uuid"]
    product = product_of_course(uuid) or {}
    groups = []
    for s in oto_subjects(uuid):
        livings = [l for l in lessons_of_course(uuid) if l.get("live") and place_of(l)[2] is s]
        groups.append({"subject_name": s["name"], "subject_uuid": s["uuid"], "livings": [
            {"uuid": l["uuid"], "name": l["name"], "classroom": l["id"], "start_time": l["live"]["start_time"],
             "end_time": l["live"]["end_time"], "teacher_name": l["live"]["teacher_name"], "mold": 1,
             "mold_display": "一对一", "status": 3, "status_display": "已结束", "has_record": bool(l.get("video_id")),
             "record": {"video_id": l.get("video_id"), "duration": l["live"].get("actual_class_hours", 0) * 3600000},
             "detail": {"class_hours": l.get("class_hours", 1), "course_section_uuid": l["uuid"]}} for l in livings]})
    return {"uuid": uuid, "name": product.get("name", ""), "progress": course_progress(user, uuid), "kydate": 0,
            "navs": {"has_handout": bool(store.where("handouts", course_uuid=uuid))}, "livings": groups}


@route("GET", V + "course/mycourse/{course_id}/oto/material")
def oto_materials(req):
    uuid = my_course(req.need_user(), req.path["course_id"])["course_uuid"]
    return [{"uuid": s["uuid"], "name": s["name"], "is_common": False,
             "resources": [handout_resource(req, h) for h in store.where("handouts", subject_uuid=s["uuid"])]}
            for s in oto_subjects(uuid)]


# ---- papers and answers

def paper_questions(paper):
    return [store.find("questions", u, "uuid", "题目") for u in paper["question_uuids"]]


@route("GET", V + "course/papers/{paper_uuid}")
def paper(req):
    req.need_user()
    p = store.find("papers", req.path["paper_uuid"], "uuid", "试卷")
    questions = paper_questions(p)
    return {"name": p["name"], "test_time": p.get("test_time", 0), "testpaper_uuid": p["uuid"], "questions": [
        {"exam_question": q["uuid"], "uuid": q["uuid"], "title": q["title"], "classification": q["classification"],
         "mark": q["mark"], "current": i + 1, "total": len(questions),
         "question": {"uuid": q["uuid"], "qtype": q["qtype"], "title": q["title"], "can_answer": True,
                      "current": i + 1, "total": len(questions),
                      "choices_set": [{"uuid": c["uuid"], "body": c["body"]} for c in q["choices"]]}}
        for i, q in enumerate(questions)]}


def report(answer):
    """An answer as ReportBean reads it: the score counted from the choices given."""
    p = store.find("papers", answer["paper_uuid"], "uuid", "试卷")
    items, by_class = [], {}
    for q in paper_questions(p):
        given = answer["choices"].get(q["uuid"], [])
        indexes = [i for i, c in enumerate(q["choices"]) if c["uuid"] in given]
        result = 1 if given and sorted(indexes) == sorted(q["answer"]) else 0  # as the report reads it
        by_class[q["classification"]] = by_class.get(q["classification"], 0) + (result == 1)
        items.append({"result": result, "my_answer": {"answer": indexes}, "classification": {"name": q["classification"]},
                      "question": {"uuid": q["uuid"], "qtype": q["qtype"], "title": q["title"], "can_answer": True,
                                   "myAnswer": indexes, "choices_set": [{"uuid": c["uuid"], "body": c["body"]}
                                                                       for c in q["choices"]],
                                   "analysis": q.get("analysis", ""), "answer": q["answer"]}})
    right = sum(1 for i in items if i["result"] == 1)
    return {"time": answer["end_time"], "answer_detail": {
        "right": right, "total": len(items), "rate": "%.4f" % (right / max(len(items), 1)),
        "chapterD": [{"name": k, "num": str(v)} for k, v in by_class.items()], "questions": items}}


@route("POST", V + "course/papers/{paper_uuid}")
def submit_paper(req):
    user = req.need_user()
    p = store.find("papers", req.path["paper_uuid"], "uuid", "试卷")
    params = req.b("paper_params") or {}
    course = req.b("course_params") or {}
    known = {q["uuid"]: {c["uuid"] for c in q["choices"]} for q in paper_questions(p)}
    choices = {}
    for item in params.get("questions") or []:
        qid = item.get("question_id") or item.get("exam_question")
        if qid not in known:
            raise Fail("题目不属于该试卷")
        options = [o for o in item.get("option") or [] if o]
        if not set(options) <= known[qid]:
            raise Fail("选项不属于该题目")
        choices[qid] = options
    if not any(choices.values()):
        raise Fail("请至少作答一题再提交")
    answer = store.insert("answers", {
        "uuid": "a-" + secrets.token_hex(6), "user_id": user["id"], "paper_uuid": p["uuid"],
        "course_uuid": course.get("course"), "lesson_uuid": course.get("course_section"), "choices": choices,
        "start_time": params.get("start_time") or now(), "end_time": params.get("end_time") or now()})
    result = report(answer)
    answer["right"], answer["total"] = result["answer_detail"]["right"], result["answer_detail"]["total"]
    result["answer_uuid"] = answer["uuid"]
    return result


@route("GET", V + "course/answers/{answer_uuid}")
def answer_detail(req):
    user = req.need_user()
    answer = store.find("answers", req.path["answer_uuid"], "uuid", "作答")
    if answer["user_id"] != user["id"]:
        raise Fail("作答不存在", NOT_FOUND)
    return report(answer)


@route("DELETE", V + "question/{id}/remove/answer/")
def remove_answer(req):
    """Removes the user's answer to one question from their answers (the question is answered anew)."""
    user = req.need_user()
    found = False
    for answer in store.where("answers", user_id=user["id"]):
        if req.path["id"] in answer["choices"]:
            del answer["choices"][req.path["id"]]
            found = True
    if not found:
        raise Fail("没有该题的作答")
    return None


# ---- class-hour confirmation and plans

def live_lessons(user, course_uuid, subject=None):
    uuid = my_course(user, course_uuid)["course_uuid"]
    return [l for l in lessons_of_course(uuid) if l.get("live") and (not subject or place_of(l)[2]["uuid"] == subject)]


def confirm_of(user, lesson):
    rows = store.where("class_hour_confirms", user_id=user["id"], lesson_uuid=lesson["uuid"])
    return rows[0] if rows else None


# As the confirm list and detail read it: 1 to confirm, 3 confirmed, 4 objected.
STATUS = {1: "未确认", 3: "已确认", 4: "已提出异议"}


def live_section(user, l):
    section, chapter, subject = place_of(l)
    confirm = confirm_of(user, l)
    return {"uuid": l["uuid"], "name": l["name"], "title": l["name"], "mold": 2, "chapter_id": chapter["uuid"],
            "chapter_name": chapter["name"], "section_id": l["uuid"], "section_name": l["name"],
            "subject": subject["name"], "publish_status": 1, "plan_date_range": "%s-%s" % (
                l["live"]["start_time"], l["live"]["end_time"][11:]),
            "actual_lesson_datetime": l["live"]["start_time"], "actual_class_hours": str(l["live"]["actual_class_hours"]),
            "student_confirm_status": confirm["status"] if confirm else 1}


def by_teacher(user, lessons, by_chapter):
    """Live lessons by teacher, as the confirm list (its lessons) and the plan list (by chapter) read them."""
    groups = []
    for teacher in sorted({l["live"]["teacher_name"] for l in lessons}):
        mine = [l for l in lessons if l["live"]["teacher_name"] == teacher]
        chapters = []
        for l in mine:
            chapter = place_of(l)[1]
            entry = next((c for c in chapters if c["chapter_id"] == chapter["uuid"]), None)
            if not entry:
                entry = {"chapter_id": chapter["uuid"], "chapter_name": chapter["name"], "actual_class_hours": 0,
                         "sections": []}
                chapters.append(entry)
            entry["sections"].append(live_section(user, l))
            entry["actual_class_hours"] += l["live"]["actual_class_hours"]
        groups.append({"teacher_name": teacher, "subject": place_of(mine[0])[2]["name"],
                       "class_hours": sum(l.get("class_hours", 1) for l in mine),
                       "confirm_hours": sum(l.get("class_hours", 1) for l in mine if confirm_of(user, l)),
                       "fmt_tree_sections": chapters if by_chapter else [live_section(user, l) for l in mine]})
    return groups


@route("GET", V + "living/course/class_hours_confirm_list/")
def confirm_list(req):
    user = req.need_user()
    return by_teacher(user, live_lessons(user, req.q("course_uuid") or "", req.q("subject")), False)


@route("GET", V + "living/course/lesson_plan_list/")
def plan_list(req):
    user = req.need_user()
    return by_teacher(user, live_lessons(user, req.q("course_uuid") or "", req.q("subject")), True)


@route("GET", V + "living/course/class_hours_confirm_subject/{course_uuid}")
def confirm_subjects(req):
    user = req.need_user()
    uuid = my_course(user, req.path["course_uuid"])["course_uuid"]
    return [{"uuid": s["uuid"], "name": s["name"]} for s in subjects_of(uuid)
            if any(l.get("live") for l in lessons_of_course(uuid) if place_of(l)[2] is s)]


@route("GET", V + "living/course/class_hours_confirm_detail/{uuid}/")
def confirm_detail(req):
    user = req.need_user()
    lesson = store.find("lessons", req.path["uuid"], "uuid", "课节")
    if not lesson.get("live") or not owns(user, place_of(lesson)[2]["course_uuid"]):
        raise Fail("课节不存在", NOT_FOUND)
    live, confirm = lesson["live"], confirm_of(user, lesson) or {}
    status = confirm.get("status", 1)
    return {"section_id": lesson["uuid"], "section_name": lesson["name"], "teacher_name": live["teacher_name"],
            "plan_class_hours": str(live["plan_class_hours"]), "actual_class_hours": str(live["actual_class_hours"]),
            "plan_lesson_datetime": live["start_time"], "actual_lesson_datetime": live["start_time"],
            "feedback": confirm.get("feedback", ""), "opinion_processing": "",
            "student_confirm_status": status, "student_confirm_status_display": STATUS[status],
            "is_objection": status == 4, "is_auto_confirm": False, "evaluation": confirm.get("evaluation", ""),
            "evaluation_star": confirm.get("evaluation_star", 0), "real_duration": 0, "stay_duration": 0}


@route("POST", V + "living/course/class_hours_confirm/")
def submit_confirm(req):
    user = req.need_user()
    lesson = store.find("lessons", req.b("section_id") or "", "uuid", "课节")
    if not lesson.get("live") or not owns(user, place_of(lesson)[2]["course_uuid"]):
        raise Fail("课节不存在", NOT_FOUND)
    if confirm_of(user, lesson):
        raise Fail("该课节已确认")
    objection = req.b("is_objection") in (True, "true", "True", 1)
    if objection and not (req.b("feedback") or "").strip():
        raise Fail("请填写异议内容")
    if not objection and not 1 <= int(req.b("evaluation_star") or 0) <= 5:
        raise Fail("请选择评分")
    store.insert("class_hour_confirms", {"user_id": user["id"], "lesson_uuid": lesson["uuid"],
                                         "status": 4 if objection else 3, "feedback": req.b("feedback") or "",
                                         "evaluation": req.b("evaluation") or "",
                                         "evaluation_star": int(req.b("evaluation_star") or 0)})
    return None


@route("GET", V + "living/course/all_livings")
def my_livings(req):
    """The user's course's live lessons by day, in the month asked for."""
    user = req.need_user()
    month = "%s-%02d" % (req.q("year") or "", int(req.q("month") or 0))
    days = {}
    for l in live_lessons(user, req.q("course_uuid") or ""):
        if l["live"]["start_time"].startswith(month) or not req.q("year"):
            days.setdefault(l["live"]["start_time"][:10], []).append({
                "uuid": l["uuid"], "name": l["name"], "start_time": l["live"]["start_time"],
                "end_time": l["live"]["end_time"], "teacher_name": l["live"]["teacher_name"], "status": 3,
                "status_display": "已结束", "has_record": bool(l.get("video_id")), "mold": 1,
                "detail": {"course_section_uuid": l["uuid"]}})
    return [{"date": d, "livings": v} for d, v in sorted(days.items())]


# ---- notes (politics marks), collections and export jobs

def note_item(n):
    return {"uuid": n["uuid"], "mark_content": n["mark_content"], "note_content": n["note_content"],
            "note_type": n.get("note_type", 1), "add_time": n["add_time"], "mark_start": n.get("mark_start", 0),
            "mark_end": n.get("mark_end", 0), "publish_time": n["add_time"]}


@route("POST", V + "politics/mark/")
def add_note(req):
    user = req.need_user()
    content = (req.b("note_content") or "").strip()
    if not content:
        raise Fail("你还未输入任何内容~")
    question = store.find("questions", req.b("question_id") or "", "uuid", "题目")
    note = store.insert("notes", {"uuid": "n-" + secrets.token_hex(6), "user_id": user["id"],
                                  "course_uuid": req.b("course_id"), "question_uuid": question["uuid"],
                                  "mark_content": req.b("mark_content") or question["title"], "note_content": content,
                                  "note_type": int(req.b("note_type") or 1), "mark_start": req.b("mark_start") or 0,
                                  "mark_end": req.b("mark_end") or 0, "add_time": now()})
    return note_item(note)


def my_note(req):
    user = req.need_user()
    note = store.find("notes", req.path["uuid"], "uuid", "笔记")
    if note["user_id"] != user["id"]:
        raise Fail("笔记不存在", NOT_FOUND)
    return note


def lesson_of_question(question_uuid):
    """The lesson whose paper holds the question, or None."""
    return next((l for l in store.table("lessons") if l.get("paper_uuid") and question_uuid in
                 store.find("papers", l["paper_uuid"], "uuid")["question_uuids"]), None)


@route("GET", V + "politics/mark/{uuid}/")
def note_detail(req):
    note = my_note(req)
    product = product_of_course(note.get("course_uuid")) or {}
    lesson = lesson_of_question(note["question_uuid"])
    section, chapter, _ = place_of(lesson) if lesson else ({}, {}, None)
    return {"mark_content": note["mark_content"], "note_content": note["note_content"],
            "product_name": product.get("name", ""), "publish_time": note["add_time"], "share_time": note["add_time"],
            "chapter_name": chapter.get("name", ""), "section_name": section.get("name", ""),
            "course_section_name": lesson["name"] if lesson else "", "image_cover": "",
            "share_link": req.base + "politics/mark/" + note["uuid"]}


@route("DELETE", V + "politics/mark/{uuid}/delete/")
def delete_note(req):
    note = my_note(req)
    store.delete("notes", note)
    return note_item(note)


@route("GET", V + "politics/mymark/")
def my_notes(req):
    """The user's notes, counted by the chapter and section of the lesson whose paper holds the question."""
    user = req.need_user()
    notes = [n for n in store.where("notes", user_id=user["id"])
             if not req.q("course_id") or n.get("course_uuid") == req.q("course_id")]
    chapters = []
    for n in notes:
        lesson = lesson_of_question(n["question_uuid"])
        if not lesson:
            continue
        section, chapter, _ = place_of(lesson)
        c = next((c for c in chapters if c["uuid"] == chapter["uuid"]), None)
        if not c:
            c = {"uuid": chapter["uuid"], "name": chapter["name"], "title": chapter["name"], "chapter_mark_count": 0,
                 "sections": []}
            chapters.append(c)
        s = next((s for s in c["sections"] if s["uuid"] == section["uuid"]), None)
        if not s:
            s = {"uuid": section["uuid"], "chapter_uuid": chapter["uuid"], "name": section["name"],
                 "title": section["name"], "mark_count": 0, "questions": []}
            c["sections"].append(s)
        c["chapter_mark_count"] += 1
        s["mark_count"] += 1
        if n["question_uuid"] not in s["questions"]:
            s["questions"].append(n["question_uuid"])
        s["question_count"] = len(s["questions"])
    return {"total_mark_count": len(notes), "chapters": chapters}


@route("POST", V + "politics/question/add/")
def collect_question(req):
    user = req.need_user()
    question = store.find("questions", req.b("question_id") or "", "uuid", "题目")
    kind = int(req.b("collect_type") or 1)
    if store.where("question_collects", user_id=user["id"], question_uuid=question["uuid"], collect_type=kind):
        raise Fail("已收藏")
    store.insert("question_collects", {"user_id": user["id"], "question_uuid": question["uuid"], "collect_type": kind,
                                       "course_uuid": req.b("course_id")})
    return None


@route("PUT", V + "politics/question/remove/")
def uncollect_question(req):
    user = req.need_user()
    rows = store.where("question_collects", user_id=user["id"], question_uuid=req.b("question_id") or "",
                       collect_type=int(req.b("collect_type") or 1))
    if not rows:
        raise Fail("未收藏该题")
    store.delete("question_collects", rows[0])
    return None


@route("GET", V + "politics/collections/")
def collections(req):
    user = req.need_user()
    rows = store.where("question_collects", user_id=user["id"], collect_type=int(req.q("collect_type") or 1))
    return {"count": len(rows), "questions": [r["question_uuid"] for r in rows]}


@route("GET", V + "politics/course/upgrade/info/")
def upgrade_info(req):
    req.need_user()
    return {"show_upgrade": False, "upgrade_state": 0, "show_text": "", "upgrade_link": "",
            "product_id": str((product_of_course(req.q("course_id")) or {}).get("id", ""))}


@route("POST", V + "politics/mark/export/")
def export_notes(req):
    """Queues an export of the user's notes of a course; it is ready at once (the file is made now)."""
    user = req.need_user()
    course = req.b("course_id") or ""
    notes = [n for n in store.where("notes", user_id=user["id"]) if not course or n.get("course_uuid") == course]
    if not notes:
        raise Fail("暂无可导出的笔记")
    name = "notes-%s.txt" % secrets.token_hex(4)
    with open(os.path.join(store.files, name), "w", encoding="utf-8") as f:
        f.write("\n".join("%s\t%s" % (n["mark_content"], n["note_content"]) for n in notes))
    product = product_of_course(course) or {}
    store.insert("export_jobs", {"uuid": "e-" + secrets.token_hex(6), "user_id": user["id"], "course_id": course,
                                 "course_name": product.get("name", ""), "job_name": "笔记导出", "file_type": 1,
                                 "file_type_name": "txt", "file_size": os.path.getsize(os.path.join(store.files, name)),
                                 "generate_status": 2, "url": req.base + "files/" + name})
    return None


@route("GET", V + "politics/export/jobs/")
def export_jobs(req):
    user = req.need_user()
    return [{k: v for k, v in j.items() if k != "user_id"} for j in store.where("export_jobs", user_id=user["id"])]


@route("PATCH", V + "politics/export/modify/")
def modify_export(req):
    user = req.need_user()
    rows = store.where("export_jobs", user_id=user["id"], uuid=req.b("uuid") or "")
    if not rows:
        raise Fail("导出任务不存在", NOT_FOUND)
    rows[0].update({k: v for k, v in req.body.items() if k in ("job_name", "file_type")})
    return None


# ---- exercise issues and prizes

@route("GET", V + "issues/")
def issues(req):
    user = req.user
    return [dict({k: v for k, v in i.items() if k != "bookers"}, is_booking=bool(user) and user["id"] in i["bookers"])
            for i in store.table("issues")]


@route("GET", V + "issues/brief/")
def issues_brief(req):
    user = req.user
    return {"total": len(store.table("issues")),
            "booked": sum(1 for i in store.table("issues") if user and user["id"] in i["bookers"])}


@route("PUT", V + "issues/{id}/booking/")
def book_issue(req):
    user = req.need_user()
    issue = store.find("issues", req.path["id"], what="期刊")
    if user["id"] in issue["bookers"]:
        issue["bookers"].remove(user["id"])
    else:
        issue["bookers"].append(user["id"])
    return None


@route("GET", V + "issues/{id}/questions/")
def issue_questions(req):
    issue = store.find("issues", req.path["id"], what="期刊")
    return {"name": issue["name"], "questions": [store.find("questions", u, "uuid") for u in issue["question_uuids"]]}


@route("GET", V + "issues/{id}/products/")
def issue_products(req):
    issue = store.find("issues", req.path["id"], what="期刊")
    from areas.course import course_item
    return [course_item(p, req.user) for p in store.table("products") if p["id"] in issue.get("product_ids", [])]


@route("GET", V + "prizes/myprizes/")
def my_prizes(req):
    user = req.need_user()
    return [p for p in store.where("prizes", user_id=user["id"])]


@route("GET", V + "base/ads/issues_page/")
def issues_ads(req):
    return store.where("ads", place="issues_page")


@route("GET", V + "huituoke/code/")
def huituoke_code(req):
    req.need_user()
    return {"title": "加入学习群", "guide": "扫码加入学习群", "is_enable": False}
