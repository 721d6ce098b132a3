"""Stand-in for the app server's home endpoints (see the README): the start's calls (app version, privacy
text, launch ads, bottom icons, home navigation), the home tab and its tab pages (years, banners, notices,
news, recommendation groups, welfare, hot sale, quick filters, youxue courses), search, the user's exam
info, the study tab's course lists and the mine tab's summary. Seed: data/main.json.

Tables this module owns (others read them through server.store):
- privacy_versions: id, type, type_name, version, add_time, content [paragraphs], update_url.
- app_versions: id, platform, version, build, content, update_url, is_necessary, app_icon, add_time.
- ads (shared by place: the course and study areas keep theirs in it, ids apart): id, uuid, place ("launch",
  "popup", "hover_window", "my_home_page"), name, image, display_strategy,
  redirect_tp, redirect_args, start_time, end_time, show_time.
- abdominal_ads: id, position (1 home, 2 星航学堂, 3 峰阅万卷), name, cover_url, redirect_tp, link.
- bottom_icons: id, uuid, icon (1-based tab), icon_name, icon_image, select_image_url, unselect_image_url,
  is_enable.
- nav_bar: id, type (recommend, future, fengxing, youxue, volumes), name, order, title, subhead, is_show.
- banners: id, uuid, year (0 = every year), position (1 home, 3 峰阅优学, 4 峰阅万卷), name, img, redirect {tp, args}.
- notices: id, uuid, type ("notice", "statement"), title, introduction, content, add_time, is_remind,
  redirect_tp, redirect_args.
- news: id, uuid, mold (1 home), title, summary, cover_url, type, author, add_time, actual_watching_amount.
- recommendation_groups: id, name, image, is_show, nav_bar_name, nav_bar_type, nav_bar_id, product_ids.
- welfare: id, image, title, content, price, start_time, end_time.
- goods_categories: the mall's category tree: id, name, number, level, parent_id, order_by, is_enable, atrrs_count.
- quick_filters: the 峰阅万卷 quick filters: id, uuid, name, image, order, category_id (a first-level category).
- youxue_navs: id, name, title, tags (the list a product's "youxue_tags" puts it in), order.
- consult_entries: entry (0 home, 1 product detail, 2 mine), is_show; consult_links: id, entry, product_number
  (a product's own link, else the entry's), name, is_enable, channel (1 a web link), link.
- social_qrcodes: id, code (a social source), qrcode_url.
- sales_links: id, code (the short link's path), product_id, teacher_id, teacher_name (the sales teacher).
- exam_stages: the exam year's stages (星航学堂's timeline): id, order, title, name, start, end ("MM-DD").
- fisher_forms: the member survey: id, is_enable, start_time, end_time, submitted_user_ids.
- college_infos: a user's exam info: id, user_id, province, year, subject [{subject: [..]}], subject_type, role,
  score.
- chicken_soups: id, content.
- badges: uuid, name, description, image_url, small_image_url, badge_type, content; user_badges: id, user_id,
  badge_uuid, awarded, claimed (none in the seed: nothing in the app awards one).
Read from other areas: products, teachers and lives (course), grades and the users' grade_id (mine),
messages (mine: user_id, is_read), orders (order: user_id, status 0 unpaid), my_courses (study).
Fields this module adds to the course area's products (in data/main.json, by id): home_navs (the course/new/
lists that show it: 0 recommend, 5 hot, 6 vip), hot_tags (峰阅万卷's "hot_sale", "new_book"), category_ids
(the mall's categories of a good), youxue_tags (峰阅优学's lists).
"""
import datetime, json, os

from server import HERE, Fail, NOT_FOUND, Raw, page_bean, route, store
from areas.course import course_item, live_item, product_of, teacher_info, teachers_of

NOW = datetime.datetime.now
TIME = "%Y-%m-%d %H:%M:%S"


PICTURES = os.path.join(HERE, "pictures")


@route("GET", "pictures/{name}")
def picture(req):
    """The seed's placeholder pictures (one solid colour each), which records name as pictures/NAME."""
    path = os.path.join(PICTURES, os.path.basename(req.path["name"]))
    if not os.path.isfile(path):
        return Raw(b"", "text/plain", 404)
    with open(path, "rb") as f:
        return Raw(f.read(), "image/png")


def addressed(req, value):
    """The answer with each picture (pictures/NAME) and web page (h5/PATH) of the seed as an address of this
    server (the web pages' server, h5BaseUrl, is this one too)."""
    if isinstance(value, dict):
        return {k: addressed(req, v) for k, v in value.items()}
    if isinstance(value, list):
        return [addressed(req, v) for v in value]
    if isinstance(value, str) and value.startswith(("pictures/", "h5/")):
        return req.base + value
    return value


def serve(method, path):
    """route(method, path) for a handler whose answer may name seed pictures."""
    def register(handler):
        route(method, path)(lambda req: addressed(req, handler(req)))
        return handler
    return register


def active(record, now=None):
    """Whether now lies in the record's start_time..end_time (either may be missing)."""
    now = (now or NOW()).strftime(TIME)
    return record.get("start_time", "") <= now and (not record.get("end_time") or now <= record["end_time"])


def newest(records, key="add_time"):
    return max(records, key=lambda r: r.get(key, "")) if records else None


def shown_products(user=None, **matches):
    """Products on show whose list fields hold each given value, as list items."""
    products = [p for p in store.table("products") if p.get("is_show", True)
                and all(value in p.get(field, []) for field, value in matches.items())]
    return [course_item(p, user) for p in products]


# ---- the start: privacy text, app version, launch ads, bottom icons

@serve("GET", "ytky/V{apiVersion}/base/version/privacy")
def privacy(req):
    """The privacy text in force: the newest version of type 1."""
    current = newest(store.where("privacy_versions", type=1))
    if current is None:
        raise Fail("隐私协议不存在", NOT_FOUND)
    return current


def version_key(version):
    return [int(part) if part.isdigit() else 0 for part in str(version or "0").split(".")]


@serve("GET", "ytky/V{apiVersion}/base/version")
def app_version(req):
    """The newest Android release; the app compares its version with the one it sent."""
    releases = store.where("app_versions", platform="android")
    if not releases:
        raise Fail("暂无版本信息", NOT_FOUND)
    return max(releases, key=lambda r: version_key(r["version"]))


def ads_at(place):
    return [ad for ad in store.where("ads", place=place) if active(ad)]


@serve("GET", "ytky/V{apiVersion}/base/ads/launch")
def launch_ads(req):
    return ads_at("launch")


@serve("GET", "ytky/V{apiVersion}/base/ads/popup")
def popup_ads(req):
    return ads_at("popup")


@serve("GET", "ytky/V{apiVersion}/base/ads/my_home_page/")
def mine_ads(req):
    return ads_at("my_home_page")


@serve("GET", "ytky/V{apiVersion}/base/ads/hover_window/")
def hover_ad(req):
    ads = ads_at("hover_window")
    return ads[0] if ads else None


@serve("GET", "ytky/V{apiVersion}/base/system/icons/")
def bottom_icons(req):
    return [icon for icon in store.table("bottom_icons") if icon.get("is_enable")]


@serve("GET", "ytky/V{apiVersion}/nav/abdominal/advertising")
def abdominal_ads(req):
    return store.where("abdominal_ads", position=req.q("position", 1))


# ---- the home tab: navigation, years, banners, news, notices, groups, welfare

@serve("GET", "ytky/V{apiVersion}/app/app_nav_bar/")
def nav_bar(req):
    return sorted(store.table("nav_bar"), key=lambda n: n["order"])


def college_info(user):
    infos = store.where("college_infos", user_id=user["id"]) if user else []
    return infos[0] if infos else None


def exam_years():
    """The exam years that the catalog sells courses for, earliest first."""
    years = {int(y) for p in store.table("products") for y in p.get("years", [])}
    return sorted(years) or [NOW().year]


def exam_day(year):
    return datetime.date(year, 6, 7)


@serve("GET", "ytky/V{apiVersion}/nav/years/")
def home_years(req):
    """The exam years, the signed-in user's own first (else the next exam's), and the days left to it."""
    info = college_info(req.user)
    today = NOW().date()
    years = exam_years()
    target = int(info["year"]) if info and info.get("year") else next(
        (y for y in years if exam_day(y) >= today), years[-1])
    ordered = [target] + [y for y in years if y != target]
    return {"years": ordered, "target_year": target, "province": (info or {}).get("province", ""),
            "countdown": max((exam_day(target) - today).days, 0)}


@serve("GET", "ytky/V{apiVersion}/nav/banner/home_page")
def banners(req):
    year, position = req.q("year", "0"), req.q("position", "1")
    found = [b for b in store.where("banners", position=position) if str(b.get("year", 0)) in ("0", year)]
    return page_bean(req, found, size=20)


def paged_newest(req, records):
    return page_bean(req, sorted(records, key=lambda r: r.get("add_time", ""), reverse=True))


@serve("GET", "ytky/V{apiVersion}/app/main/news/")
def news(req):
    return paged_newest(req, store.where("news", mold=req.q("mold", 1)))


@serve("GET", "ytky/V{apiVersion}/nav/notice/")
def notices(req):
    kind = req.q("type", "")
    return paged_newest(req, [n for n in store.table("notices") if not kind or n["type"] == kind])


@serve("GET", "ytky/V{apiVersion}/course/recommendation_group/")
def recommendation_groups(req):
    groups = []
    for group in store.table("recommendation_groups"):
        shown = dict((k, v) for k, v in group.items() if k != "product_ids")
        shown["course_list"] = [course_item(product_of(i), req.user) for i in group["product_ids"]][:3]
        groups.append(shown)
    return groups


@serve("GET", "ytky/V{apiVersion}/course/recommend_group/products/")
def recommendation_group_products(req):
    group = store.find("recommendation_groups", req.q("recommend_group"), what="推荐分组")
    return page_bean(req, [course_item(product_of(i), req.user) for i in group["product_ids"]])


@serve("GET", "ytky/V{apiVersion}/app/welfare/")
def welfare(req):
    return newest([w for w in store.table("welfare") if active(w)], "start_time")


@serve("GET", "ytky/V{apiVersion}/living/famous_master_living/")
def famous_master_lives(req):
    """The teachers' open lives that have not ended, soonest first (the home tab's live row)."""
    lives = [live for live in store.table("lives") if live.get("is_famous") and live.get("status") != 3]
    return [live_item(live, req.user) for live in sorted(lives, key=lambda live: live["start_time"])]


# ---- the main screen's own checks

@serve("POST", "ytky/V{apiVersion}/app/fisher/form/check/")
def fisher_form_check(req):
    """Whether the member survey is open and whether this user has answered it."""
    user = req.need_user()
    form = newest([f for f in store.table("fisher_forms") if active(f)], "start_time")
    return {"is_enable": bool(form and form.get("is_enable")),
            "is_submitted": bool(form and user["id"] in form.get("submitted_user_ids", []))}


@serve("GET", "ytky/V{apiVersion}/course/time/line/")
def exam_time_line(req):
    """The stages of the user's exam year (星航学堂's progress), the ones begun by today highlighted."""
    user = req.need_user()
    info = college_info(user) or {}
    year = int(info.get("year") or home_years(req)["target_year"])
    today, stages = NOW().date(), []
    for stage in sorted(store.table("exam_stages"), key=lambda s: s["order"]):
        start, end = (datetime.date(year, *map(int, stage[k].split("-"))) for k in ("start", "end"))
        dates = "%d月%d日" % (start.month, start.day) + ("" if start == end else "-%d月%d日" % (end.month, end.day))
        stages.append({"title": stage["title"], "name": stage["name"], "time": dates, "date_str": dates,
                       "time_json": [start.isoformat(), end.isoformat()], "is_highlight": start <= today})
    subjects = [s for group in info.get("subject", []) for s in group["subject"]]
    return {"year": str(year), "province": info.get("province", ""), "subject": "、".join(subjects),
            "is_binding": bool(user.get("student_name")), "student_name": user.get("student_name", ""),
            "time_line_data": stages}


# ---- the pre-sales consultation entries (home header, product detail, mine)

@serve("GET", "ytky/V{apiVersion}/app/pre_sales_service_link/entries/")
def consult_entries(req):
    return [{"entry": e["entry"], "is_show": e["is_show"]} for e in store.table("consult_entries")]


@serve("GET", "ytky/V{apiVersion}/app/pre_sales_service_link/")
def consult_link(req):
    """The consultation link of an entry (0 home, 1 a product's detail, 2 mine); a product's own link first."""
    entry = store.find("consult_entries", req.q("entry"), key="entry", what="入口")
    number = (json.loads(req.q("entry_params")) if req.q("entry_params") else {}).get("product_number")
    links = store.where("consult_links", entry=entry["entry"])
    link = next((l for l in links if number and l.get("product_number") == number), None) or next(
        (l for l in links if not l.get("product_number")), None)
    if link is None:
        return {"is_show": False}
    return dict({k: v for k, v in link.items() if k not in ("id", "entry", "product_number")}, is_show=entry["is_show"])


@serve("GET", "ytky/V{apiVersion}/base/tech_edux/qrcode_url/")
def social_qrcode(req):
    """The WeChat customer-service address of a social source code."""
    return {"qrcode_url": store.find("social_qrcodes", req.q("code"), key="code", what="二维码")["qrcode_url"]}


@serve("GET", "{code}")
def sales_link(req):
    """A short link that a sales teacher shared (the app reads its code from the clipboard): the course and the
    teacher, whose sales link the course's detail then carries."""
    link = store.find("sales_links", req.path["code"], key="code", what="链接")
    product = product_of(link["product_id"])
    item = course_item(product)
    return {"product_id": item["uuid"], "name": product["name"], "app_img": product.get("app_img", ""),
            "course_type": item["course_type"], "ptype": item["ptype"], "is_yanxue": False,
            "teacher_list": [t["name"] for t in teachers_of(product)],
            "teacher_info": {"teacher_id": link["teacher_id"], "teacher_name": link["teacher_name"]}}

# ---- the user's exam info (new member, exam info input; the home and mine tabs show it)

FIRST_CHOICE = ("物理", "历史")  # the "3+1+2" provinces' first choice; the rest are the second


def subject_groups(subjects, subject_type):
    names = [s for s in (subjects or "").split(",") if s]
    if subject_type != "double":
        return [{"subject": names}] if names else []
    return [{"subject": [s for s in names if s in FIRST_CHOICE]},
            {"subject": [s for s in names if s not in FIRST_CHOICE]}]


def exam_info_of(req):
    province, year = req.b("province") or "", req.b("year") or ""
    if not province and not year:
        raise Fail("请选择省份和高考年份")
    score = req.b("score")
    if score not in (None, "") and not (str(score).isdigit() and 0 <= int(score) <= 750):
        raise Fail("请输入正确的分数")
    return {"province": province, "year": str(year), "subject_type": req.b("subject_type") or "",
            "subject": subject_groups(req.b("subject"), req.b("subject_type")), "score": score or None}


@serve("GET", "ytky/V{apiVersion}/account/college/info/detail/")
def get_exam_info(req):
    info = college_info(req.need_user())
    return {k: v for k, v in info.items() if k not in ("id", "user_id")} if info else None


@serve("POST", "ytky/V{apiVersion}/account/college/info/")
def add_exam_info(req):
    user = req.need_user()
    if college_info(user):
        raise Fail("考生信息已填写，请修改")
    info = store.insert("college_infos", dict(exam_info_of(req), user_id=user["id"], role="student"))
    return {k: v for k, v in info.items() if k not in ("id", "user_id")}


@serve("PUT", "ytky/V{apiVersion}/account/college/info/detail/")
def change_exam_info(req):
    user = req.need_user()
    info = college_info(user) or store.insert("college_infos", {"user_id": user["id"], "role": "student"})
    info.update(exam_info_of(req))
    return {k: v for k, v in info.items() if k not in ("id", "user_id")}


# ---- the mine tab

def badges_of(user):
    """The user's badges (claimed or not) as BadgeBean reads them, newest first."""
    owned = sorted(store.where("user_badges", user_id=user["id"]), key=lambda b: b.get("awarded", ""), reverse=True)
    return [(store.find("badges", b["badge_uuid"], key="uuid", what="勋章"), b) for b in owned]


@serve("GET", "ytky/V{apiVersion}/app/my_home")
def mine_home(req):
    """The mine tab's summary of the signed-in user."""
    user = req.need_user()
    badges = badges_of(user)
    claimed = [badge for badge, award in badges if award.get("claimed")]
    soups = store.table("chicken_soups")
    return {"face": user.get("face", ""), "student_name": user.get("student_name") or user.get("nickname", ""),
            "grade": store.find("grades", user["grade_id"])["grade"] if user.get("grade_id") else "", "encouraging": soups[user["id"] % len(soups)]["content"] if soups else "",
            "has_no_read": any(not m.get("is_read") for m in store.where("messages", user_id=user["id"])),
            "has_unpaid": any(o.get("status") == 0 for o in store.where("orders", user_id=user["id"])),
            "school_info_popup_enable": college_info(user) is None, "school_info_popup_pic": "pictures/popup-red.png",
            "badge": claimed[0] if claimed else None, "badges": claimed,
            "unclaimed_badge_uuids": [badge["uuid"] for badge, award in badges if not award.get("claimed")]}


@serve("POST", "ytky/V{apiVersion}/badge/claim")
def claim_badge(req):
    user = req.need_user()
    for badge, award in badges_of(user):
        if badge["uuid"] == req.b("uuid") and not award.get("claimed"):
            award["claimed"] = True
            return badge
    raise Fail("勋章不可领取")


@serve("GET", "ytky/V{apiVersion}/base/chickensoup/one")
def chicken_soup(req):
    """One quote a day, in turn."""
    soups = store.table("chicken_soups")
    if not soups:
        raise Fail("暂无内容", NOT_FOUND)
    return soups[NOW().toordinal() % len(soups)]


# ---- the tab pages: 星航学堂 (course/new), 峰阅万卷 (hot sale, quick filters, goods search), 峰阅优学

@serve("GET", "ytky/V{apiVersion}/course/new/")
def nav_courses(req):
    """The courses of a home list (nav 0 recommend, 5 hot, 6 vip) for the exam year; a year that the catalog
    sells no course for does not narrow the list."""
    items = [p for p in store.table("products") if p.get("is_show", True) and int(req.q("nav", 0)) in p.get("home_navs", [])]
    year = req.q("year", "")
    if int(year or 0) in exam_years():
        items = [p for p in items if year in p.get("years", [])]
    return page_bean(req, [course_item(p, req.user) for p in items])


@serve("GET", "ytky/V{apiVersion}/course/home_page/hot_sale/")
def hot_sale_home(req):
    return shown_products(req.user, hot_tags=req.q("tag", ""))[:6]


@serve("GET", "ytky/V{apiVersion}/course/hot_sale/")
def hot_sale(req):
    items = sorted(shown_products(req.user, hot_tags=req.q("tag", "")), key=lambda c: -c["count"])
    return page_bean(req, items)


def category_tree(parent_id):
    children = sorted((c for c in store.table("goods_categories") if c.get("parent_id") == parent_id
                       and c.get("is_enable", True)), key=lambda c: c["order_by"])
    return [dict(c, children=category_tree(c["id"])) for c in children]


def category_and_below(category_id):
    ids, todo = set(), [int(category_id)]
    while todo:
        ids.add(todo[-1])
        todo += [c["id"] for c in store.where("goods_categories", parent_id=todo.pop())]
    return ids


@serve("GET", "ytky/V{apiVersion}/course/classify_deploy/")
def quick_filters(req):
    """The 峰阅万卷 quick filters, each with its category's sub-categories."""
    filters = []
    for f in sorted(store.table("quick_filters"), key=lambda f: f["order"]):
        category = store.find("goods_categories", f["category_id"], what="分类")
        filters.append(dict(f, category_id=str(category["id"]), category_name=category["name"],
                            category=category_tree(category["id"])))
    return filters


@serve("GET", "ytky/V{apiVersion}/course/search/goods/")
def search_goods(req):
    """The mall's goods whose name holds the keyword, in the category or below it."""
    name, category = (req.q("name") or "").strip(), req.q("category")
    below = category_and_below(category) if category else None
    goods = [p for p in store.table("products") if p.get("is_show", True) and p.get("category_ids")
             and name in p["name"] and (below is None or below & set(p["category_ids"]))]
    return page_bean(req, [course_item(p, req.user) for p in goods])


@serve("GET", "ytky/V{apiVersion}/nav/youxue/title")
def youxue_navs(req):
    return sorted(store.table("youxue_navs"), key=lambda n: n["order"])


@serve("GET", "ytky/V{apiVersion}/youxue/course-list")
def youxue_courses(req):
    """The 峰阅优学 courses of a list (tags 1 featured, 2 middle school, 3 high school, 4 hot), as FyyxCourseBean."""
    tag = int(req.q("tags", 0))
    courses = [p for p in store.table("products") if p.get("is_show", True) and tag in p.get("youxue_tags", [])]
    if tag == 4:
        courses.sort(key=lambda p: -p.get("sales", 0))
    return page_bean(req, [{"uuid": course_item(p)["uuid"], "name": p["name"], "sub_title": p.get("sub_title", ""),
                            "image_url": p.get("app_img", ""), "price": int(p["price"]), "line_price": str(p.get("line_price") or ""),
                            "product_number": p["number"], "pv": p.get("sales", 0), "tags": p["youxue_tags"],
                            "is_show": True, "add_time": p.get("created", "")} for p in courses])


# ---- the study tab: the user's courses (my_courses of the study area)

VALID_DAYS = 365  # a course stays the user's this long from its purchase


def deadline_of(record):
    if record.get("deadline"):
        return datetime.datetime.strptime(record["deadline"], TIME)
    created = datetime.datetime.strptime(record.get("created") or NOW().strftime(TIME), TIME)
    return created + datetime.timedelta(days=VALID_DAYS)


def my_course_item(record):
    """A course of the user as MyCourseBean reads it."""
    product, deadline = store.find("products", record["product_id"], what="课程"), deadline_of(record)
    return {"uuid": record.get("uuid") or record["course_uuid"], "name": product["name"], "number": product["number"],
            "product_id": str(product["id"]), "app_image": product.get("app_img", ""), "status": 1,
            "deadline": deadline.strftime(TIME), "deadline_stamp": int(deadline.timestamp()),
            "teachers": [teacher_info(t) for t in teachers_of(product)], "class_hours": str(product.get("class_hours", "")),
            "my_course_type": record.get("my_course_type", "video"), "tag": (product.get("tag_names") or [""])[0],
            "isLive": False, "progress": "0", "need_sign_agreement": False, "order_type": 0}


def my_courses(req, valid):
    user = req.need_user()
    kind = req.q("my_course_type")
    records = [r for r in store.where("my_courses", user_id=user["id"])
               if (deadline_of(r) >= NOW()) == valid and (not kind or r.get("my_course_type", "video") == kind)]
    records.sort(key=lambda r: r.get("created", ""), reverse=True)
    return {"course": [my_course_item(r) for r in records],
            "has_invalid": any(deadline_of(r) < NOW() for r in store.where("my_courses", user_id=user["id"]))}


@serve("GET", "ytky/V{apiVersion}/course/mycourse")
def my_valid_courses(req):
    return my_courses(req, True)


@serve("GET", "ytky/V{apiVersion}/course/mycourse/invalid")
def my_invalid_courses(req):
    return my_courses(req, False)


@serve("GET", "ytky/V{apiVersion}/course/mycourse/living")
def my_courses_living(req):
    """The user's courses whose teacher is on air now (the course area's lives)."""
    mine = my_courses(req, True)
    on_air = {l["teacher_id"] for l in store.table("lives") if l.get("status") == 2}
    return dict(mine, course=[c for c in mine["course"]
                              if on_air & set(store.find("products", c["product_id"])["teacher_ids"])])


@serve("GET", "ytky/V{apiVersion}/course/mycourse/recommend/")
def my_course_recommendations(req):
    """The home's recommended courses that the user does not have yet."""
    user = req.need_user()
    owned = {r["product_id"] for r in store.where("my_courses", user_id=user["id"])}
    return [course_item(p, user) for p in store.table("products") if 0 in p.get("home_navs", []) and p["id"] not in owned]


@serve("GET", "ytky/V{apiVersion}/course/mycourse/{my_course_uuid}/activate/")
def activate_course(req):
    """Whether the course (a my course's uuid or its course uuid) is the user's and still valid."""
    user = req.need_user()
    address = req.path["my_course_uuid"]
    records = [r for r in store.where("my_courses", user_id=user["id"])
               if address in (str(r.get("uuid")), str(r.get("course_uuid")))]
    return {"is_activate": any(deadline_of(r) >= NOW() for r in records)}
