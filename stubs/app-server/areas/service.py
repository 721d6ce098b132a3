"""Stand-in for the app server's service area (admission planning: the user's service processes and their
steps, scores and admitted schools, colleges with their score lines and enrollment plans) and its tours
(yanxue: tour activities and their dates, reservations, the tour service, banners, news, albums) (see the
README). Seed: data/service.json.

A service is bought with a service course; payment stays in force elsewhere (order area), so the seed holds
the processes of bought services as the app gets them, and no answer here makes one.

Tables this module owns (others read them through server.store):
- services: id, uuid, user_id, server_type ("GB" admission volunteer, "XK" subject selection, "YX" tour),
  status (1 active, 2 blocked, 3 closed), expire_date (past = invalid), teacher_id (service_teachers; a GB/XK
  service's add_wechat step is done once a teacher is assigned), course_name, service_year, service_province,
  student_info {name, province, score, subject, year};
  GB/XK: steps [{uuid, step_type, step_name, is_end, info, process_locked_tip, plan [{direction, school_ids}],
  service_satisfaction_url}] (a step opens when all before it are done);
  YX: tour_id (tours), number, customer_name, stages [[step...] x 3] (preparation, the trip, the review; a tour
  step also has is_enable, set by the staff, and redpoints: the unread reminder indexes it carries).
  The files that steps hand out, a contract's (info.contract_url, a tour step's contract_url), a plan's
  (info.volunteer_url) and a tour's book (book_link), are addressed as files/NAME: written once into the core's
  file folder as the study area writes a handout (a PDF of the contract's or book's name, the plan's schools as a
  spreadsheet) and served at the request's base.
- service_teachers: id, uuid, name, avatar, qr_code (the contact picture; both name main's seed pictures as
  pictures/NAME), introduce.
- score_uploads / school_uploads: what a score or admitted-school step was sent: id, user_id, service_id,
  step_uuid and the fields of the app's body.
- schools: id, name, province, town_name and the other fields of SchoolInfo (the college detail).
- school_score_lines, major_score_lines, enrollment_plans: id, school_id, province, year, batch,
  optional_class and the fields that SchoolScoreLineBean / MajorScoreLineBean / AdmissionPlanBean read.
- tour_activities: id, uuid ("y1", the product address of the tour detail), number, name, sub_title,
  app_img_url, background_image_url, introduction, days_and_nights, gathering_city, target_people,
  graphic_theme [{name, images}], is_reserve (reservation only, not on sale), is_enable, meeting_point,
  encouragement.
- tours: a tour activity's dates (its SKUs): id, uuid ("t1", the checkout's yanxue_tour_id), activity_id, name,
  start_date, end_date, meeting_time, price (fen, as the app shows prices), stock (places left; 0 = sold out), is_sale.
- reservations: id, user_id, type ("course": product is a tour activity's or a course's uuid; "commodity":
  number is a product's number), product, number, sku_info, created.
- tour_banners, tour_news, tour_albums: the tour tab's carousel, articles and photo albums (their pictures, and
  those of a tour's graphic_theme, name main's seed pictures as pictures/NAME).
"""
import datetime, io, os, zipfile
from xml.sax.saxutils import escape

from server import Fail, NOT_FOUND, page_bean, page_slice, route, store
from areas.course import product_of
from areas.main import serve
from areas.study import pdf

V = "ytky/V{apiVersion}/"
SOLD_OUT, BUY_NOW, STOP_SALE = 0, 1, 2
TEACHER_ASSIGN, TOUR_START_REMIND = 1, 2


def today():
    return datetime.date.today().isoformat()


def now():
    return datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")


# ---- the user's services and their steps ----

def is_valid(service):
    return service.get("status") == 1 and service.get("expire_date", "9999") >= today()


def services_of(user, valid=True):
    return [s for s in store.where("services", user_id=user["id"]) if is_valid(s) == valid]


def service_of(req, uuid):
    """The signed-in user's valid service with this uuid."""
    for service in services_of(req.need_user()):
        if service["uuid"] == uuid:
            return service
    raise Fail("服务不存在或已失效", NOT_FOUND)


def teacher_of(service):
    teachers = store.where("service_teachers", id=service.get("teacher_id"))
    return teachers[0] if teachers else None


def step_done(service, step):
    if step["step_type"] == "add_wechat":
        return teacher_of(service) is not None
    return bool(step.get("is_end"))


def served_file(req, address, content):
    """A step's file address as this server serves it: a seed's files/NAME is written once into the core's file
    folder (its bytes from content()) and answered at the request's base; another address stays."""
    if not (address or "").startswith("files/"):
        return address
    path = os.path.join(store.files, os.path.basename(address))
    if not os.path.exists(path):
        with open(path, "wb") as f:
            f.write(content())
    return req.base + address


def step_info(req, service, step):
    info = dict(step.get("info") or {})
    teacher = teacher_of(service)
    if step["step_type"] == "add_wechat" and teacher:
        info.update(teacher_name=teacher["name"], teacher_img=teacher["avatar"], qr_code=teacher["qr_code"],
                    teacher_introduce=teacher["introduce"])
    if info.get("contract_url"):
        info["contract_url"] = served_file(req, info["contract_url"], lambda: pdf(info.get("contract_name", "")))
    if info.get("volunteer_url"):
        info["volunteer_url"] = served_file(req, info["volunteer_url"], lambda: plan_sheet(service, step))
    return info or None


def step_view(req, service, step, index, enabled):
    view = {k: v for k, v in step.items() if k not in ("uuid", "plan", "info", "redpoints")}
    view.update(id=step["uuid"], last_step_id=step["uuid"], sort=index + 1, is_enable=enabled,
                is_end=step_done(service, step), info=step_info(req, service, step))
    return view


def steps_view(req, service):
    """The steps of a GB/XK service; a step opens once every step before it is done."""
    views, open_ = [], True
    for i, step in enumerate(service.get("steps", [])):
        views.append(step_view(req, service, step, i, open_))
        open_ = open_ and views[-1]["is_end"]
    return views


def find_step(req, service, step_uuid, step_type):
    for view, step in zip(steps_view(req, service), service.get("steps", [])):
        if step["uuid"] == step_uuid:
            if step["step_type"] != step_type:
                raise Fail("该流程暂不可用，请刷新页面后重试")
            if not view["is_enable"]:
                raise Fail("请先完成前面的服务流程")
            return step
    raise Fail("服务流程不存在", NOT_FOUND)


# ---- tour services ----

def tour_of(service):
    tour = store.find("tours", service["tour_id"], what="团期")
    return tour, store.find("tour_activities", tour["activity_id"], what="研学活动")


def tour_process(service):
    """0 while a preparation step is open, 2 once the tour has ended, 1 in between."""
    tour, _ = tour_of(service)
    if not all(step.get("is_end") for step in service["stages"][0]):
        return 0
    return 2 if tour["end_date"] < today() else 1


def unread(service):
    return sorted({i for stage in service["stages"] for step in stage for i in step.get("redpoints", [])})


def tour_stages_view(req, service):
    process, teacher = tour_process(service), teacher_of(service)
    activity = tour_of(service)[1]
    stages = []
    for s, stage in enumerate(service["stages"]):
        views = []
        for i, step in enumerate(stage):
            view = {k: v for k, v in step.items() if k not in ("uuid", "redpoints")}
            view.update(id=step["uuid"], last_step_id=step["uuid"], sort=i + 1, is_end=bool(step.get("is_end")),
                        is_enable=s < process or (s == process and bool(step.get("is_enable"))),
                        redpoints={"notifications": step.get("redpoints", [])})
            for key in ("contract_url", "book_link"):
                if step.get(key):
                    view[key] = served_file(req, step[key], lambda: pdf("%s %s" % (activity["name"], step["step_name"])))
            if step["step_type"] == "register_userinfo" and teacher:
                view["teacher_info"] = {"uuid": teacher["uuid"], "staff_uuid": teacher["uuid"],
                                        "name": teacher["name"], "qr_code": teacher["qr_code"],
                                        "introduction": teacher["introduce"], "avatar": teacher["avatar"]}
            views.append(view)
        stages.append(views)
    return stages


def tour_data(service):
    tour, activity = tour_of(service)
    return {"service_uuid": service["uuid"], "service_number": service.get("number"),
            "product_name": activity["name"], "customer_name": service.get("customer_name"),
            "start_date": tour["start_date"], "end_date": tour["end_date"], "process": tour_process(service),
            "redpoints": len(unread(service))}


def list_item(req, service):
    item = {k: service.get(k) for k in ("uuid", "server_type", "course_name", "service_year", "service_province",
                                        "student_info")}
    item.update(status=True, is_success=True)
    if service["server_type"] == "YX":
        item["yanxue_data"] = tour_data(service)
    else:
        item["service_process"] = steps_view(req, service)
    return item


@serve("GET", V + "service/process/list/")
def service_list(req):
    return [list_item(req, s) for s in services_of(req.need_user())]


@route("GET", V + "service/process/invalidservice")
def invalid_services(req):
    """The user's blocked, closed or expired services (an expired one counts as closed)."""
    return [dict({k: s["student_info"].get(k) for k in ("name", "province", "score", "subject")},
                 course_name=s.get("course_name"), status=s["status"] if s["status"] != 1 else 3)
            for s in services_of(req.need_user(), valid=False) if s["server_type"] != "YX"]


@serve("GET", V + "service/process/step/{uuid}/")
def service_detail(req):
    service = service_of(req, req.path["uuid"])
    if service["server_type"] == "YX" or req.q("server_type", service["server_type"]) != service["server_type"]:
        raise Fail("服务类型不符", NOT_FOUND)
    info = service["student_info"]
    return {"product_name": service["course_name"], "service_process": steps_view(req, service),
            "province": info.get("province"), "score": info.get("score"), "subject": info.get("subject"),
            "year": info.get("year")}


@serve("GET", V + "service/process/{step_id}/step/{course_id}/")
def service_stages(req):
    service = service_of(req, req.path["course_id"])
    if service["server_type"] == "YX":
        return [step for stage in tour_stages_view(req, service) for step in stage]
    return steps_view(req, service)


@route("POST", V + "service/process/education/{step_id}/network/{course_id}/score/")
def upload_score(req):
    """Keeps the score step's upload and finishes the step, which opens the next one."""
    service = service_of(req, req.path["course_id"])
    step = find_step(req, service, req.path["step_id"], "source")
    fields = {k: str(req.b(k) or "").strip() for k in ("total_score", "place", "math", "english", "language")}
    if not fields["total_score"] or not fields["place"]:
        raise Fail("请填写年份和准考证号")
    fields["score_url"] = [u for u in req.b("score_url") or [] if u]
    store.insert("score_uploads", dict(fields, user_id=service["user_id"], service_id=service["id"],
                                       step_uuid=step["uuid"], created=now()))
    step.update(is_end=True, info=fields)
    return None


@route("GET", V + "service/process/watch/{step_id}/education/network/{course_id}/score/")
def uploaded_score(req):
    """The scores that the done score step holds, as its row shows them: the last upload's, or the seed's."""
    service = service_of(req, req.path["course_id"])
    steps = [s for s in service.get("steps", []) if s["uuid"] == req.path["step_id"] and s["step_type"] == "source"]
    if not steps or not steps[0].get("is_end"):
        raise Fail("尚未上传高考成绩", NOT_FOUND)
    info = steps[0].get("info") or {}
    return dict({k: info.get(k, "") for k in ("total_score", "place", "math", "english", "language")},
                score_url=info.get("score_url", []), user_step=req.path["step_id"])


@route("POST", V + "service/process/admission/{step_id}/school/{course_id}/")
def upload_school(req):
    """Keeps the admitted school and major of the school step and finishes the step."""
    service = service_of(req, req.path["course_id"])
    step = find_step(req, service, req.path["step_id"], "school")
    fields = {k: str(req.b(k) or "").strip() for k in ("school", "school_id", "major", "place", "score", "address")}
    if not fields["school"] or not fields["major"]:
        raise Fail("请选择录取学校和录取专业")
    manual = bool(req.b("is_manual")) or not store.where("schools", id=fields["school_id"])
    school = None if manual else store.find("schools", fields["school_id"], what="院校")
    store.insert("school_uploads", dict(fields, user_id=service["user_id"], service_id=service["id"],
                                        step_uuid=step["uuid"], is_manual=manual, created=now(),
                                        education_url=[u for u in req.b("education_url") or [] if u]))
    step.update(is_end=True, info={"school": fields["school"], "is_manual": manual, "school_info": school,
                                   "intention_major": fields["major"]})
    return None


@route("GET", V + "service/process/watch/{step_id}/admission/{course_id}/school/")
def admitted_school(req):
    service = service_of(req, req.path["course_id"])
    uploads = store.where("school_uploads", service_id=service["id"], step_uuid=req.path["step_id"])
    if not uploads:
        raise Fail("尚未上传录取院校", NOT_FOUND)
    upload = uploads[-1]
    school = store.where("schools", id=upload["school_id"])
    return {"education_url": ",".join(upload["education_url"]), "major": upload["major"],
            "place": upload["place"], "school": upload["school"], "score": upload["score"],
            "school_id": school[0]["id"] if school else None, "school_info": school[0] if school else None,
            "user_step": req.path["step_id"]}


def plan_directions(service, step):
    """The application plan of a volunteer step: its directions, each with its schools and their majors as
    enrolled in the student's province in the latest year."""
    info = service["student_info"]
    directions = []
    for direction in step.get("plan", []):
        schools = []
        for school in (store.find("schools", i, what="院校") for i in direction["school_ids"]):
            plans = store.where("enrollment_plans", school_id=school["id"], province=info["province"])
            latest = max([p["year"] for p in plans] or [""])
            schools.append({"college": school["name"], "area": school["province"], "features": school.get("feature"),
                            "major_list": [{"code": p["code"], "speciality": p["name"],
                                            "plan_count": str(p["recruit_num"]), "tuition": str(p["tuition"]),
                                            "learn_years": p["educational_system"].rstrip("年")}
                                           for p in plans if p["year"] == latest]})
        directions.append({"direction": direction["direction"], "schools_list": schools})
    return directions


def plan_sheet(service, step):
    """The plan as a one-sheet .xlsx workbook (inline strings): a row for each school's major."""
    rows = [["志愿方向", "院校", "所在地", "专业代码", "专业", "计划人数", "学费", "学制"]]
    for d in plan_directions(service, step):
        for school in d["schools_list"]:
            rows += [[d["direction"], school["college"], school["area"], m["code"], m["speciality"], m["plan_count"],
                      m["tuition"], m["learn_years"] + "年"] for m in school["major_list"]] \
                or [[d["direction"], school["college"], school["area"]]]
    cell = '<c t="inlineStr"><is><t>%s</t></is></c>'
    cells = "".join("<row>%s</row>" % "".join(cell % escape(str(v)) for v in row) for row in rows)
    ns = 'xmlns="http://schemas.openxmlformats.org/%s"'
    rel = '<Relationships %s><Relationship Id="rId1" Type="http://schemas.openxmlformats.org/officeDocument/2006/' \
          'relationships/%%s" Target="%%s"/></Relationships>' % (ns % "package/2006/relationships")
    part = "application/vnd.openxmlformats-officedocument.spreadsheetml.%s+xml"
    parts = {
        "[Content_Types].xml": '<Types %s><Default Extension="rels" ContentType="application/vnd.openxmlformats-'
                               'package.relationships+xml"/><Default Extension="xml" ContentType="application/xml"/>'
                               '<Override PartName="/xl/workbook.xml" ContentType="%s"/><Override PartName="/xl/'
                               'worksheets/sheet1.xml" ContentType="%s"/></Types>'
                               % (ns % "package/2006/content-types", part % "sheet.main", part % "worksheet"),
        "_rels/.rels": rel % ("officeDocument", "xl/workbook.xml"),
        "xl/workbook.xml": '<workbook %s xmlns:r="http://schemas.openxmlformats.org/officeDocument/2006/'
                           'relationships"><sheets><sheet name="志愿方案" sheetId="1" r:id="rId1"/></sheets></workbook>'
                           % (ns % "spreadsheetml/2006/main"),
        "xl/_rels/workbook.xml.rels": rel % ("worksheet", "worksheets/sheet1.xml"),
        "xl/worksheets/sheet1.xml": "<worksheet %s><sheetData>%s</sheetData></worksheet>"
                                    % (ns % "spreadsheetml/2006/main", cells)}
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
        for name, xml in parts.items():
            z.writestr(name, '<?xml version="1.0" encoding="UTF-8" standalone="yes"?>\n' + xml)
    return out.getvalue()


@route("GET", V + "service/process/{step_id}/volunteer/{course_id}/")
def volunteer_plan(req):
    """The application plan of a volunteer step, with its download address."""
    service = service_of(req, req.path["course_id"])
    step = find_step(req, service, req.path["step_id"], "volunteer")
    info = service["student_info"]
    return {"province": info.get("province"), "score": info.get("score"), "subject": info.get("subject"),
            "download_url": (step_info(req, service, step) or {}).get("volunteer_url"),
            "info": plan_directions(service, step)}


# ---- colleges: detail, filters, score lines and enrollment plans ----

LINES = ("school_score_lines", "major_score_lines", "enrollment_plans")


def distinct(values):
    return list(dict.fromkeys(v for v in values if v))


def lines(**fields):
    return [r for table in LINES for r in store.where(table, **fields)]


@route("GET", V + "school/detail/{school_id}/")
def school_detail(req):
    return store.find("schools", req.path["school_id"], what="院校")


@route("GET", V + "school/volunteer/province/list/")
def provinces(req):
    return distinct(r["province"] for r in lines())


@route("GET", V + "school/gaokao/years/")
def school_years(req):
    """The years with data for the school in the province, newest first; enrollment_year: the newest with a plan."""
    found = lines(school_id=req.q("school_id"), province=req.q("province"))
    plans = [r["year"] for r in store.where("enrollment_plans", school_id=req.q("school_id"), province=req.q("province"))]
    return {"enrollment_year": max(plans or [""]) or None,
            "years": sorted(distinct(r["year"] for r in found), reverse=True)}


@route("GET", V + "school/enrollment_plan/batches/")
def batches(req):
    return distinct(r["batch"] for r in lines(year=req.q("year"), province=req.q("province")))


@route("GET", V + "school/gaokao/optional/class/list/")
def optional_classes(req):
    return distinct(r["optional_class"] for r in lines(year=req.q("year"), province=req.q("province")))


def filtered(req, table):
    """The table's records of the school that match the picked province, year, batch and class."""
    if not req.q("school_id") or not req.q("province") or not req.q("year"):
        raise Fail("请选择省份和年份")
    picked = {k: req.q(k) for k in ("school_id", "province", "year", "batch", "optional_class") if req.q(k)}
    found = store.where(table, **picked)
    return page_slice(req, sorted(found, key=lambda r: -(r.get("lowest_score") or r.get("recruit_num") or 0)), 100)[0]


@route("GET", V + "school/score_line/school/")
def school_score_lines(req):
    return filtered(req, "school_score_lines")


@route("GET", V + "school/score_line/major/")
def major_score_lines(req):
    return filtered(req, "major_score_lines")


@route("GET", V + "school/enrollment_plan/info/")
def enrollment_plans(req):
    return filtered(req, "enrollment_plans")


# ---- tour service: detail and red points ----

def tour_service_of(req, uuid):
    service = service_of(req, uuid)
    if service["server_type"] != "YX":
        raise Fail("服务不存在或已失效", NOT_FOUND)
    return service


@serve("GET", V + "yanxue/service/detail")
def tour_service_detail(req):
    service = tour_service_of(req, req.q("uuid"))
    tour, activity = tour_of(service)
    process = tour_process(service)
    days = (datetime.date.fromisoformat(tour["start_date"]) - datetime.date.today()).days
    top = "距离出发还有%d天" % days if days > 0 else ("研学已结束" if process == 2 else "研学进行中")
    return {"uuid": service["uuid"], "current_process": process, "student_name": service.get("customer_name"),
            "top_date_text": top, "product_name": activity["name"], "days_and_nights": activity["days_and_nights"],
            "start_datetime": tour["start_date"], "end_datetime": tour["end_date"],
            "meeting_point": activity.get("meeting_point"), "encouragement": activity.get("encouragement"),
            "meeting_datetime_text": "集合时间：" + tour["meeting_time"], "product_id": activity["uuid"],
            "service_process": tour_stages_view(req, service), "service_upgrades": []}


@route("GET", V + "yanxue/redpoint")
def red_point_total(req):
    return {"total": sum(len(unread(s)) for s in services_of(req.need_user()) if s["server_type"] == "YX")}


@route("POST", V + "yanxue/redpoint")
def red_point_read(req):
    """Drops the reminder (its index in process) from the tour service's steps."""
    service = tour_service_of(req, req.b("uuid"))
    index = int(req.b("process") or 0)
    if index not in unread(service):
        raise Fail("提醒已读")
    for stage in service["stages"]:
        for step in stage:
            step["redpoints"] = [i for i in step.get("redpoints", []) if i != index]
    return None


# ---- tour products: activities, their tours, reservations; the tour tab ----

def tours_of(activity):
    return [t for t in store.table("tours") if t["activity_id"] == activity["id"]]


def tour_status(tour):
    if not tour.get("is_sale", True):
        return {"tag": STOP_SALE, "text": "暂停售卖"}
    if tour.get("stock", 0) <= 0:
        return {"tag": SOLD_OUT, "text": "已售罄"}
    return {"tag": BUY_NOW, "text": "立即购买"}


def tour_view(tour):
    return {"uuid": tour["uuid"], "name": tour["name"], "price": tour["price"], "price_text": str(tour["price"]),
            "range_date_text": "%s-%s" % (tour["start_date"][5:].replace("-", "."), tour["end_date"][5:].replace("-", ".")),
            "status": tour_status(tour)}


def activity_of(uuid):
    return store.find("tour_activities", uuid, key="uuid", what="研学活动")


def owns_tour(user, activity):
    return bool(user) and any(s["server_type"] == "YX" and tour_of(s)[1] is activity
                              for s in store.where("services", user_id=user["id"]))


@route("GET", V + "yanxue/activity/list")
def tour_products(req):
    items = []
    for a in store.table("tour_activities"):
        if not tours_of(a):
            continue
        prices = [t["price"] for t in tours_of(a)]
        on_sale = [t for t in tours_of(a) if tour_status(t)["tag"] == BUY_NOW]
        items.append({k: a.get(k) for k in ("uuid", "name", "sub_title", "number", "app_img_url")})
        items[-1].update(min_price=min(prices or [0]), from_price=len(set(prices)) > 1, course_type="course",
                         status=tour_status(on_sale[0] if on_sale else tours_of(a)[0]))
    return {"name": "研学旅行", "results": items}


@serve("GET", V + "yanxue/activity/detail")
def tour_product_detail(req):
    activity = activity_of(req.q("uuid"))
    detail = {k: v for k, v in activity.items() if k not in ("id", "meeting_point", "encouragement")}
    detail.update(tours=[tour_view(t) for t in tours_of(activity)], is_owned=owns_tour(req.user, activity))
    return detail


@route("GET", V + "yanxue/activity/tours")
def activity_tours(req):
    return [tour_view(t) for t in tours_of(activity_of(req.q("product_uuid")))]


def reservation_target(req):
    """What a reservation is for: a tour activity or a course by uuid, or a commodity by its number."""
    if req.b("type") == "commodity":
        found = store.where("products", number=req.b("number") or "")
        if not found:
            raise Fail("商品不存在", NOT_FOUND)
        return found[0]["number"], not found[0].get("is_sale", True)
    found = store.where("tour_activities", uuid=req.b("product") or "")
    if found:
        return found[0]["uuid"], found[0].get("is_reserve", False)
    product = product_of(req.b("product") or "")
    return req.b("product"), not product.get("is_sale", True)


@route("POST", V + "course/reservation/")
def reserve(req):
    user = req.need_user()
    target, reservable = reservation_target(req)
    if not reservable:
        raise Fail("该商品已开售，无需预约")
    if not (req.b("sku_info") or "").strip():
        raise Fail("请选择预约的规格")
    mine = store.where("reservations", user_id=user["id"], product=target, sku_info=req.b("sku_info"))
    if mine:
        raise Fail("您已预约过，开售时将通知您")
    store.insert("reservations", {"user_id": user["id"], "type": req.b("type"), "product": target,
                                  "sku_info": req.b("sku_info"), "created": now()})
    return None


@serve("GET", V + "yanxue/carousel")
def tour_banners(req):
    shown = sorted((b for b in store.table("tour_banners") if b.get("status") == 1), key=lambda b: b["ordering"])
    return page_bean(req, shown)


@serve("GET", V + "yanxue/news")
def tour_news(req):
    return sorted(store.table("tour_news"), key=lambda n: n["add_time"], reverse=True)


@route("GET", V + "yanxue/album/years")
def album_years(req):
    return {"years": [str(y) for y in sorted(distinct(a["year"] for a in store.table("tour_albums")), reverse=True)]}


@serve("GET", V + "yanxue/album")
def albums(req):
    return sorted(store.where("tour_albums", year=req.q("year") or ""), key=lambda a: a["month"], reverse=True)
