"""Stand-in for the app server's catalog endpoints: products and their detail, SKUs, collects, comments,
live lessons (see the README). Seed: data/course.json.

Tables this module owns (others read them through server.store):
- products: the catalog that home, search, detail, cart and orders show. Fields:
  id (int; a commodity's address: product/detail/{id}, the list item's uuid), course_uuid ("c1"...; links the
  course content of the study area, and is a course-type product's address: course/{uuid}, its list uuid),
  course_type ("commodity": the product detail; "course": the older course detail with years and provinces;
  "combination": a combination course, whose part_ids name its course-type products, each bought on its own
  page of the combination's detail: its list price is its parts' lowest, and it has no price of its own),
  ptype (0 plain course, 1 SKU course, 2 combination, 3 goods such as books), number, name, sub_title,
  price (int fen, as the app shows prices: 199900 is ¥1999; an SKU product's lowest SKU price; 0 = free),
  line_price (int fen, the struck-through price),
  images (cover addresses, may be empty), app_img (list cover address, "" = none), category ("高考", "公开课",
  "图书"), years (["2026", ...]), subjects (["数学", ...]), teacher_ids (ids in teachers), sales (int),
  tag_names, detail (html), is_enable, is_sale, is_show, is_real (goods are shipped), is_trial, stock_type,
  is_add_to_shopping_trolley (the detail offers the cart bar: add to cart, the cart with its count),
  buy_num_min/buy_num_max (goods), upgrade_ids (the products it upgrades to), created;
  sku_columns [{uuid, name, options}] and skus [{uuid, code, options, price, line_price, stock, is_enable}]
  (a commodity's SKUs, as ProductSkuBean reads them; one option per column, in column order);
  course_skus [{year, price, inventory_list: [{province, code, num}]}] (a course-type product's years and
  provinces, as CourseSkuYearBean reads them; num 0 = sold out);
  attribute_labels [{uuid, name, input_type, value}], user_rights [{uuid, name, tag, detail}] (shown on the
  detail as they are); a combination (ptype 2) has bundle_type (1 fixed), bundle_product_ids (the products it
  bundles, which its order's detail lists) and combination_user_rights [{name, user_rights}] (each bundled
  product's rights, which its detail's rights row lists); social (a course's study group, as SocialBean reads
  it: social_tp 1 a QQ group, 3 a WeChat account with its code's picture in social_source; success_page: the
  order's result shows it). A commodity's outline is its course's subjects (the study area's content).
- teachers: id, uuid, number, name, image, time, subject, introduce.
- hot_keywords: id, uuid, name, image, tp (9: a search word; another is the app's redirect type, such as 14, which
  opens args, a shop's address), args, clicks. ads (the main area's table): this area's places "search_page" and
  "search_consult" (position).
- comments: id, uuid, user_id, course_uuid, mycourse, subject, chapter_uuid, chapter_name, section_uuid, section_name,
  course_section_uuid, course_section_name, video_id, comment, parent_uuid ("" or the comment replied to),
  liked_by [user ids], publish_time.
- collects: id, uuid, user_id, course (as the player names it), chapter, chapter_name, section, section_name,
  course_section, course_section_name, cover, video_id, video_time (ms), video_type, subject, school,
  source_mold, order_idx, created.
- lives (the teachers' open lives; the main area's home row reads them): id, uuid, classroom, name, sub_title, image,
  status (1 to come, 2 on air, 3 ended), start_time, end_time, live_mode, teacher_id, series_uuid ("" = alone),
  is_famous, need_password, password, year [..], subjects [..], booking_radix, watching_radix, record (ended:
  video_id, duration in ms).
- live_series: id, uuid, series_name, series_sub_name, image, teacher_id, subjects, year.
- live_bookings: id, user_id, series_uuid or classroom, created.
Helpers for other areas: product_of(address) finds a product by its list uuid (id or course_uuid) or number,
course_item(product, user) is a product as the app's list item (CourseBean) reads it.
"""
import time

from server import Fail, NOT_FOUND, page_bean, route, store

COMMODITY, COURSE = "commodity", "course"


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def product_of(address):
    """The product whose id, course_uuid or number is address (a list item's uuid, a detail's path; 峰阅优学's
    lists open a detail by the product's number)."""
    for product in store.table("products"):
        if str(address) in (str(product["id"]), product.get("course_uuid"), product.get("number")):
            return product
    raise Fail("课程不存在", NOT_FOUND)


def address_of(product):
    return product["course_uuid"] if product.get("course_type") == COURSE else str(product["id"])


def owned(product, user):
    return bool(user) and bool(store.where("my_courses", user_id=user["id"], product_id=product["id"]))


def teachers_of(product):
    return [store.find("teachers", i, what="老师") for i in product.get("teacher_ids", [])]


def teacher_info(t):
    """A teacher as TeacherInfoBean reads it."""
    return {"uuid": t["uuid"], "number": t["number"], "name": t["name"], "image": t["image"],
            "introduce": t["introduce"], "time": t["time"]}


def parts_of(product):
    return [product_of(i) for i in product.get("part_ids", [])]


def course_item(product, user=None):
    """A product as a list item (CourseBean) reads it."""
    prices = [p["price"] for p in parts_of(product)] or [product["price"]]
    price = min(prices)
    return {"uuid": address_of(product), "name": product["name"], "app_img": product.get("app_img", ""),
            "number": product["number"], "price": str(price), "min_price": str(price),
            "origin_price": str(product.get("line_price") or price),
            "strikethrough_price": str(product["line_price"]) if product.get("line_price", 0) > price else "",
            "course_type": product.get("course_type", COMMODITY), "ptype": product.get("ptype", 0),
            "sub_title": product.get("sub_title", ""), "features": product.get("tag_names", []),
            "tag_names": product.get("tag_names", []), "subject_names": product.get("subjects", []),
            "teachers": [teacher_info(t) for t in teachers_of(product)], "count": product.get("sales", 0),
            "is_owned": owned(product, user), "is_vendibility": product.get("is_sale", True),
            "has_audition": product.get("is_trial", False), "price_rise": len(set(prices)) > 1,
            "is_combination": product.get("course_type") == "combination"}


def product_detail(product, user):
    """A commodity as ProductDetailBean reads it."""
    skus = [s for s in product.get("skus", []) if s.get("is_enable", True)]
    prices = [s["price"] for s in skus] or [product["price"]]
    detail = {k: v for k, v in product.items() if k not in ("teacher_ids", "skus", "course_skus")}
    detail.update({
        "outlines": [{"uuid": s["uuid"], "name": s["name"]}
                     for s in store.where("subjects", course_uuid=product.get("course_uuid"))],
        "min_price": min(prices), "price_from": len(set(prices)) > 1, "is_owned": owned(product, user),
        "teachers": [{"uuid": t["uuid"], "number": t["number"], "name": t["name"], "introduce": t["introduce"],
                      "teacher_image": t["image"], "time": t["time"], "video": "",
                      "subject": {"uuid": t["subject"], "name": t["subject"]},
                      "subject_list": [{"uuid": t["subject"], "name": t["subject"]}],
                      "subject_list_str": t["subject"]} for t in teachers_of(product)]})
    return detail


@route("GET", "ytky/V{apiVersion}/product/detail/{product_id}")
def get_product_detail(req):
    product = product_of(req.path["product_id"])
    if not product.get("is_show", True):
        raise Fail("商品已下架")
    return product_detail(product, req.user)


def course_detail(product, req):
    """A course-type product as CourseDetailBean reads it; its share link is its page on the mobile site, named as
    the app's web router names a course's page (WebRouterUtils.getCourseDetailsUrl)."""
    prices = [s["price"] for s in product.get("course_skus", [])] or [product["price"]]
    line = product.get("line_price", 0)
    return {"uuid": product["course_uuid"], "name": product["name"], "sub_title": product.get("sub_title", ""),
            "course_number": product["number"], "price": min(prices), "origin_price": line or product["price"],
            "min_price": str(min(prices)) if len(set(prices)) > 1 else "",
            "strikethrough_price": str(line) if line > min(prices) else "", "price_rise": len(set(prices)) > 1,
            "is_show_price": True, "is_sale": product.get("is_sale", True),
            "is_vendibility": product.get("is_sale", True), "open_inventory": bool(product.get("course_skus")),
            "is_real": product.get("is_real", False), "has_auditions": product.get("is_trial", False),
            "img_cover": product.get("app_img", ""), "intro": product.get("detail", ""),
            "feature_list": product.get("tag_names", []), "count": product.get("sales", 0),
            "subject_name": product.get("subjects", []), "subject_id": product.get("subjects", []),
            "teachers": [teacher_info(t) for t in teachers_of(product)], "is_owned": owned(product, req.user),
            "share_title": product["name"], "share_content": product.get("sub_title", ""),
            "share_img": product.get("app_img", ""), "mstation_url": req.base + "Coursedetails?uuid=" + product["course_uuid"]}


@route("GET", "ytky/V{apiVersion}/course/{uuid}")
def get_course_detail(req):
    product = product_of(req.path["uuid"])
    if not product.get("is_show", True):
        raise Fail("课程已下架")
    return course_detail(product, req)


@route("GET", "ytky/V{apiVersion}/course/combination/info/{uuid}")
def get_combination_detail(req):
    """A combination course as CombinationDetailBean reads it: its parts as their course details."""
    combination = product_of(req.path["uuid"])
    if combination.get("course_type") != "combination":
        raise Fail("组合课程不存在", NOT_FOUND)
    if not combination.get("is_show", True):
        raise Fail("课程已下架")
    return {"uuid": address_of(combination), "name": combination["name"], "sub_title": combination.get("sub_title", ""),
            "product_list": [course_detail(p, req) for p in parts_of(combination)]}


@route("GET", "ytky/V{apiVersion}/product/outline")
def product_outline(req):
    """An outline entry of the detail (a subject of the study area's course content): its chapters and lessons."""
    from areas.study import chapter_items  # the study area's outline tree, as its own outline pages show it
    subject = store.find("subjects", req.q("uuid"), "uuid", "大纲")
    return chapter_items(req, req.user, store.where("chapters", subject_uuid=subject["uuid"]))


@route("GET", "ytky/V{apiVersion}/course/public_classify/")
def public_classifies(req):
    """The open courses' tabs: the categories of the shown products (of the year asked for)."""
    year = req.q("year") or ""
    names = []
    for p in shown_products():
        if p.get("category") not in names and (not year or year in p.get("years", [])):
            names.append(p["category"])
    return [{"uuid": n, "name": n} for n in names]


@route("GET", "ytky/V{apiVersion}/course/{uuid}/upgrade/product")
def upgrade_products(req):
    """The products that a course upgrades to (its upgrade_ids)."""
    product = product_of(req.path["uuid"])
    return page_bean(req, [course_item(product_of(i), req.user) for i in product.get("upgrade_ids", [])])


@route("GET", "ytky/V{apiVersion}/course/new/product/sku/{uuid}")
@route("GET", "ytky/V{apiVersion}/course/product/sku/{uuid}")
def get_course_skus(req):
    """A product's years and their provinces (CourseSkuYearBean)."""
    return product_of(req.path["uuid"]).get("course_skus", [])


@route("GET", "ytky/V{apiVersion}/product/all-sku/detail/{product_id}")
def get_product_skus(req):
    """A commodity's SKUs (ProductSkuBean), the disabled ones left out."""
    return [s for s in product_of(req.path["product_id"]).get("skus", []) if s.get("is_enable", True)]


def shown_products():
    return [p for p in store.table("products") if p.get("is_show", True)]


def matches(product, words):
    """Whether the product's name, subtitle, subjects, category or teachers hold the words."""
    text = " ".join([product["name"], product.get("sub_title", ""), product.get("category", "")]
                    + product.get("subjects", []) + [t["name"] for t in teachers_of(product)])
    return all(w in text for w in (words or "").split())


@route("GET", "ytky/V{apiVersion}/course/search/")
def search_courses(req):
    found = [p for p in shown_products() if matches(p, req.q("q"))]
    return page_bean(req, [course_item(p, req.user) for p in found], 12)


@route("GET", "ytky/V{apiVersion}/base/hot_keyword/")
def hot_keywords(req):
    return sorted(store.table("hot_keywords"), key=lambda k: -k.get("clicks", 0))


@route("PUT", "ytky/V{apiVersion}/base/hot_keyword/")
def count_hot_keyword_click(req):
    store.find("hot_keywords", req.b("uuid"), "uuid", "热词")["clicks"] += 1


@route("GET", "ytky/V{apiVersion}/app/section/search_consult/")
def search_consult(req):
    """The search page's consultation entry: the ads table's place "search_consult", if one stands there."""
    found = store.where("ads", place="search_consult")
    return {"is_exist": bool(found), "position": found[0].get("position", 0) if found else 0,
            "show_img": found[0].get("image", "") if found else ""}


@route("GET", "ytky/V{apiVersion}/base/ads/search_page/")
def search_page_ads(req):
    return store.where("ads", place="search_page")


# Comments on a course's lessons (CommentBean); a reply is a comment whose parent_uuid names the comment.
def is_my_course(m, address):
    """Whether the my_courses record m is the one the app names by address: its uuid, id or course uuid
    (the study home knows a course by its course uuid)."""
    return str(address) in (str(m.get("uuid")), str(m["id"]), str(m.get("course_uuid")))


def course_of_my_course(address):
    found = [m for m in store.table("my_courses") if is_my_course(m, address)]
    return found[0]["course_uuid"] if found else None


def comment_view(c, user):
    author = next((u for u in store.table("users") if u["id"] == c["user_id"]), {})
    product = next((p for p in store.table("products") if p.get("course_uuid") == c.get("course_uuid")), {})
    view = {k: v for k, v in c.items() if k not in ("id", "liked_by", "parent_uuid", "course_uuid")}
    view.update({"user_id": str(c["user_id"]), "nickname": author.get("nickname", ""), "face": author.get("face", ""),
                 "likes": len(c["liked_by"]), "has_like": bool(user) and user["id"] in c["liked_by"],
                 "is_current_user": bool(user) and user["id"] == c["user_id"], "product_name": product.get("name", ""),
                 "reply_count": len(store.where("comments", parent_uuid=c["uuid"]))})
    return view


def comments_page(req, found, size=10):
    found = sorted(found, key=lambda c: c["publish_time"], reverse=True)
    if req.q("sort_by") == "likes":
        found.sort(key=lambda c: len(c["liked_by"]), reverse=True)
    return page_bean(req, [comment_view(c, req.user) for c in found], size)


@route("GET", "ytky/V{apiVersion}/comment/comment_list/")
def comment_list(req):
    """A lesson's comments: the narrowest of lesson, section, chapter, subject and course that the query names."""
    found = store.where("comments", parent_uuid="")
    for key in ("course_section_uuid", "section_uuid", "chapter_uuid", "subject"):
        if req.q(key):
            found = [c for c in found if c.get(key) == req.q(key)]
            break
    else:
        found = [c for c in found if c.get("course_uuid") == course_of_my_course(req.q("mc"))]
    return comments_page(req, found)


@route("GET", "ytky/V{apiVersion}/comment/mycomment/")
def my_comments(req):
    user = req.need_user()
    found = [c for c in store.where("comments", user_id=user["id"], parent_uuid="") if (req.q("q") or "") in c["comment"]]
    return comments_page(req, found)


@route("GET", "ytky/V{apiVersion}/comment/{comment_uuid}/")
def comment_detail(req):
    return comment_view(store.find("comments", req.path["comment_uuid"], "uuid", "评论"), req.user)


@route("GET", "ytky/V{apiVersion}/comment/{comment_uuid}/reply/")
def comment_replies(req):
    store.find("comments", req.path["comment_uuid"], "uuid", "评论")
    return comments_page(req, store.where("comments", parent_uuid=req.path["comment_uuid"]))


@route("POST", "ytky/V{apiVersion}/comment/add/")
def add_comment(req):
    """A comment on a lesson, or with comment_to_dis_id a reply to that comment."""
    user = req.need_user()
    text = (req.b("comment") or "").strip()
    if not text:
        raise Fail("评论内容不能为空")
    parent = req.b("comment_to_dis_id") or ""
    course_uuid = (store.find("comments", parent, "uuid", "评论")["course_uuid"] if parent
                   else course_of_my_course(req.b("mycourse")))
    fields = ("mycourse", "subject", "chapter_uuid", "chapter_name", "section_uuid", "section_name",
              "course_section_uuid", "course_section_name", "video_id")
    comment = store.insert("comments", dict({k: req.b(k) or "" for k in fields}, user_id=user["id"],
                                            course_uuid=course_uuid, comment=text, parent_uuid=parent, liked_by=[],
                                            publish_time=now()))
    comment["uuid"] = "cm-%d" % comment["id"]


@route("PUT", "ytky/V{apiVersion}/comment/{comment_uuid}/likes/")
def like_comment(req):
    user = req.need_user()
    comment = store.find("comments", req.path["comment_uuid"], "uuid", "评论")
    if user["id"] in comment["liked_by"]:
        raise Fail("已经点过赞了")
    comment["liked_by"].append(user["id"])
    return {"teacher_uuid": ""}


@route("DELETE", "ytky/V{apiVersion}/comment/{comment_uuid}/likes/")
def unlike_comment(req):
    user = req.need_user()
    comment = store.find("comments", req.path["comment_uuid"], "uuid", "评论")
    if user["id"] not in comment["liked_by"]:
        raise Fail("还没有点赞")
    comment["liked_by"].remove(user["id"])


@route("DELETE", "ytky/V{apiVersion}/comment/{comment_uuid}/")
def delete_comment(req):
    """One's own comment goes, with its replies."""
    user = req.need_user()
    comment = store.find("comments", req.path["comment_uuid"], "uuid", "评论")
    if comment["user_id"] != user["id"]:
        raise Fail("只能删除自己的评论")
    for reply in store.where("comments", parent_uuid=comment["uuid"]):
        store.delete("comments", reply)
    store.delete("comments", comment)


@route("GET", "ytky/V{apiVersion}/comment/allow_state/")
def comment_allowed(req):
    """Comments are open on a course that the signed-in user has."""
    user = req.need_user()
    return {"allow_comment": any(is_my_course(m, req.q("mc")) for m in store.where("my_courses", user_id=user["id"]))}


@route("GET", "ytky/V{apiVersion}/comment/user/{user_id}/status/")
def speak_state(req):
    """The app asks by the user's uuid; speak_forbidden set on a user mutes them."""
    return {"speak_forbidden": store.find("users", req.path["user_id"], "uuid", "用户").get("speak_forbidden", False)}


# Collects: the lessons (course sections) a user keeps, with the names the player sends (CollectBody).
COLLECT_FIELDS = ("course", "chapter", "chapter_name", "section", "section_name", "course_section",
                  "course_section_name", "cover", "video_id", "video_time", "video_type", "subject", "school",
                  "source_mold", "order_idx")


@route("POST", "ytky/V{apiVersion}/course/mycollect/")
def add_collect(req):
    user = req.need_user()
    if not req.b("course_section"):
        raise Fail("请选择要收藏的课时")
    if store.where("collects", user_id=user["id"], course=req.b("course"), course_section=req.b("course_section")):
        raise Fail("已收藏")
    record = store.insert("collects", dict({k: req.b(k) for k in COLLECT_FIELDS}, user_id=user["id"], created=now()))
    record["uuid"] = "cl-%d" % record["id"]


@route("DELETE", "ytky/V{apiVersion}/course/mycollect/")
def remove_collect(req):
    user = req.need_user()
    found = store.where("collects", user_id=user["id"], course=req.q("course"), course_section=req.q("course_section"))
    if not found:
        raise Fail("未收藏")
    store.delete("collects", found[0])


@route("GET", "ytky/V{apiVersion}/course/mycollect/")
def collect_list(req):
    """The user's collects (of one course where course_id names it), grouped by course, chapter and section, each
    lesson with how much of it the user watched."""
    from areas.study import percent
    user = req.need_user()
    courses = {}
    for c in store.where("collects", user_id=user["id"]):
        if req.q("course_id") and c["course"] != req.q("course_id"):
            continue
        course_uuid = course_of_my_course(c["course"]) or c["course"]  # the player names the user's course
        product = next((p for p in store.table("products") if p.get("course_uuid") == course_uuid), {})
        course = courses.setdefault(c["course"], {"course": c["course"], "course_name": product.get("name", ""),
                                                  "chapters": {}})
        chapter = course["chapters"].setdefault(c["chapter"], {"chapter": c["chapter"], "chapter_name": c["chapter_name"],
                                                               "sections": {}})
        section = chapter["sections"].setdefault(c["section"], {"section": c["section"], "section_name": c["section_name"],
                                                                "course_sections": []})
        lesson = next(iter(store.where("lessons", uuid=c["course_section"])), None)
        section["course_sections"].append(dict({k: v for k, v in c.items() if k != "user_id"},
                                               course_name=course["course_name"],
                                               learning_percent=percent(user, lesson) if lesson else "0"))
    return [dict(c, chapters=[dict(ch, sections=list(ch["sections"].values())) for ch in c["chapters"].values()])
            for c in courses.values()]


# Teachers' open lives (the home tab's live row, the live list) and their series, booked by users.
LIVE_STATUS = {1: "未开始", 2: "直播中", 3: "已结束"}


def booked(user, series_uuid="", classroom=None):
    """Whether the user booked the series, or the live of classroom (alone or through its series)."""
    if not user:
        return False
    mine = store.where("live_bookings", user_id=user["id"])
    return any((series_uuid and b.get("series_uuid") == series_uuid) or
               (classroom is not None and str(b.get("classroom")) == str(classroom)) for b in mine)


def live_item(live, user):
    """A live as TeacherLiveBean reads it."""
    t = store.find("teachers", live["teacher_id"], what="老师")
    bookings = len([b for b in store.table("live_bookings") if str(b.get("classroom")) == str(live["classroom"])
                    or (live["series_uuid"] and b.get("series_uuid") == live["series_uuid"])])
    view = {k: v for k, v in live.items() if k not in ("id", "teacher_id", "password", "series_uuid")}
    view.update({"series_id": live["series_uuid"], "time_display": live["start_time"][5:16],
                 "start_time_format": live["start_time"][:16], "live_mode_name": "直播", "channel": str(live["classroom"]),
                 "total_booking_amount": live["booking_radix"] + bookings, "booking_status": booked(user, live["series_uuid"], live["classroom"]),
                 "can_enter_living": live["status"] == 2,
                 "realtime_count": str(live["watching_radix"]), "total_watching_amount": live["watching_radix"], "password_authed": not live.get("need_password"),
                 "speaker": {"name": t["name"], "uuid": t["uuid"], "teacher_image": t["image"],
                             "subject_list": t["subject"], "subject_list_string": t["subject"]}})
    return view


@route("GET", "ytky/V{apiVersion}/living/famous_master_living/list/")
def live_list(req):
    """The lives by start time, filtered by status, year, date, subjects, the user's booked series and words."""
    user = req.user
    lives = sorted(store.table("lives"), key=lambda l: l["start_time"])
    if req.q("living_status") not in (None, "", "0"):
        lives = [l for l in lives if str(l["status"]) == req.q("living_status")]
    if req.q("year") not in (None, "", "0"):
        lives = [l for l in lives if req.q("year") in l["year"]]
    if req.q("living_start_date") or req.q("start_time"):
        lives = [l for l in lives if l["start_time"].startswith(req.q("living_start_date") or req.q("start_time"))]
    if req.q("subjects") or req.q("classify"):
        wanted = (req.q("subjects") or req.q("classify")).split(",")
        lives = [l for l in lives if set(wanted) & set(l["subjects"])]
    if req.q("only_booked") == "1":
        lives = [l for l in lives if booked(user, l["series_uuid"], l["classroom"])]
    if req.q("keyword"):
        lives = [l for l in lives if req.q("keyword") in l["name"]]
    items = [live_item(l, user) for l in lives]
    return page_bean(req, items, len(items) or 1) if req.q("nopage") == "true" else page_bean(req, items)


def series_item(series, user):
    lives = [live_item(l, user) for l in store.where("lives", series_uuid=series["uuid"])]
    return dict({k: v for k, v in series.items() if k != "id"}, has_living=int(any(l["status"] == 2 for l in lives)),
                living_count=len(lives), livings=lives, booking_status=booked(user, series["uuid"]),
                booking_count=len(store.where("live_bookings", series_uuid=series["uuid"])))


@route("GET", "ytky/V{apiVersion}/living/famous_master_living/series/list/")
def live_series_list(req):
    found = [s for s in store.table("live_series") if (req.q("keyword") or "") in s["series_name"]
             and (not req.q("type") or req.q("type") in s["subjects"])]
    return page_bean(req, [series_item(s, req.user) for s in found])


@route("GET", "ytky/V{apiVersion}/living/famous_master_living/series/{uuid}/")
def live_series_detail(req):
    series = series_item(store.find("live_series", req.path["uuid"], "uuid", "直播系列"), req.user)
    recent = [l for l in series["livings"] if l["status"] != 3]
    review = [l for l in series["livings"] if l["status"] == 3]
    return dict(series, share_link=req.base + "live/series/" + series["uuid"], recent_livings=recent,
                review_livings=review, recent_livings_count=len(recent), review_livings_count=len(review))


@route("POST", "ytky/V{apiVersion}/living/famous_master_living/booking/")
def book_live(req):
    """Books the series of series_id, or else the live of classroom."""
    user = req.need_user()
    if req.b("series_id"):
        store.find("live_series", req.b("series_id"), "uuid", "直播系列")
        booking = {"series_uuid": req.b("series_id")}
    else:
        booking = {"classroom": live_by_classroom(req.b("classroom"))["classroom"]}
    if booked(user, booking.get("series_uuid"), booking.get("classroom")):
        raise Fail("您已预约")
    store.insert("live_bookings", dict(booking, user_id=user["id"], created=now()))


@route("DELETE", "ytky/V{apiVersion}/living/famous_master_living/booking/{series_id}/cancel/")
def cancel_live_series(req):
    user = req.need_user()
    found = store.where("live_bookings", user_id=user["id"], series_uuid=req.path["series_id"])
    if not found:
        raise Fail("您还未预约")
    store.delete("live_bookings", found[0])


@route("GET", "ytky/V{apiVersion}/living/famous_master_living/search/")
def search_lives(req):
    words = req.q("living_name") or ""
    lives = [live_item(l, req.user) for l in store.table("lives") if words in l["name"]]
    series = [series_item(s, req.user) for s in store.table("live_series") if words in s["series_name"]]
    return {"famous_master_living": {"count": len(lives), "results": lives},
            "living_series": {"count": len(series), "results": series}}


def live_by_classroom(classroom):
    return store.find("lives", classroom, "classroom", "直播间")


@route("GET", "ytky/V{apiVersion}/living/famous_master_living/remind/{classroom}/")
def live_remind(req):
    return live_item(live_by_classroom(req.path["classroom"]), req.user)


@route("POST", "ytky/V{apiVersion}/living/famous_master_living/{classroom}/password/check/")
def check_live_password(req):
    live = live_by_classroom(req.path["classroom"])
    if live.get("need_password") and req.b("password") != live.get("password"):
        raise Fail("密码错误")
    return {"classroom": live["classroom"], "password_authed": True}


@route("GET", "ytky/V{apiVersion}/base/dp/subjects/")
def live_subject_filters(req):
    names = sorted({s for l in store.table("lives") for s in l["subjects"]})
    return [{"code": n, "name": n} for n in names]


# A course's live lessons (the study area's lessons that are lives) and one-to-one reservations of a
# teacher's weekly periods (live_schedules: id, course_uuid, subject_uuid, weekdays [0 Monday..6], period
# "19:00-20:00", teacher_id; live_subscriptions: id, uuid, user_id, course_uuid, subject_uuid, teacher_uuid,
# period "YYYY-MM-DD 19:00-20:00", created).
def lesson_status(start, end):
    return 1 if now() < start else 2 if now() < end else 3


def by_date(livings):
    days = {}
    for l in sorted(livings, key=lambda l: l["start_time"]):
        days.setdefault(l["start_time"][:10], []).append(l)
    return [{"date": d, "livings": v} for d, v in days.items()]


def course_lives(user, course_uuid):
    """The course's live lessons as LivingBean reads them: entered on air, played back once ended."""
    from areas.study import live_lessons
    out = []
    for l in live_lessons(user, course_uuid):
        status = lesson_status(l["live"]["start_time"], l["live"]["end_time"])
        out.append({"uuid": l["uuid"], "classroom": l["id"], "name": l["name"], "start_time": l["live"]["start_time"],
                    "end_time": l["live"]["end_time"], "teacher_name": l["live"]["teacher_name"], "status": status,
                    "status_display": LIVE_STATUS[status], "has_record": bool(l.get("video_id")), "mold": 1,
                    "direct": {1: 0, 2: 1, 3: 3}[status], "detail": {"course_section_uuid": l["uuid"]}})
    return out


def reservation_item(s):
    day, period = s["period"].split(" ")
    start, end = ("%s %s:00" % (day, t) for t in period.split("-"))
    teacher = store.find("teachers", s["teacher_uuid"], "uuid", "老师")
    subject = store.find("subjects", s["subject_uuid"], "uuid", "科目")
    status = lesson_status(start, end)
    return {"uuid": s["uuid"], "classroom": s["id"], "name": subject["name"] + "（一对一）", "start_time": start,
            "end_time": end, "teacher_name": teacher["name"], "teacher_face": teacher["image"], "status": status,
            "status_display": LIVE_STATUS[status], "mold": 2, "timeTxt": s["period"], "direct": 2 if status == 1 else 1}


def my_reservations(user, course_uuid):
    return [reservation_item(s) for s in store.where("live_subscriptions", user_id=user["id"], course_uuid=course_uuid)]


@route("GET", "ytky/V{apiVersion}/living/not_finished_living/")
def unfinished_lives(req):
    """The course's lives to come (status 1) or on air (2): its live lessons and the user's reservations."""
    user = req.need_user()
    course_uuid = req.q("course_uuid")
    lives = course_lives(user, course_uuid) + my_reservations(user, course_uuid)
    return by_date([l for l in lives if str(l["status"]) == (req.q("status") or "1")])


@route("GET", "ytky/V{apiVersion}/living/course_livings/")
def finished_lives(req):
    user = req.need_user()
    course_uuid = req.q("course_uuid")
    lives = [l for l in course_lives(user, course_uuid) + my_reservations(user, course_uuid) if l["status"] == 3]
    return page_bean(req, by_date(lives))


def oto_subject(user, course_uuid, subject):
    """A one-to-one subject of the user's course, with its reservations: total (its class hours) and remain."""
    from areas.study import my_course
    course_uuid = my_course(user, course_uuid)["course_uuid"]
    used = len(store.where("live_subscriptions", user_id=user["id"], subject_uuid=subject["uuid"]))
    return {"uuid": subject["uuid"], "name": subject["name"], "total": subject.get("class_hours", 0),
            "remain": max(subject.get("class_hours", 0) - used, 0), "course_uuid": course_uuid}


@route("GET", "ytky/V{apiVersion}/living/subjects")
def reserve_subjects(req):
    user = req.need_user()
    from areas.study import my_course
    course_uuid = my_course(user, req.q("course_uuid"))["course_uuid"]
    return [oto_subject(user, course_uuid, s) for s in store.where("subjects", course_uuid=course_uuid) if s.get("is_oto")]


@route("GET", "ytky/V{apiVersion}/living/time_quantum")
def reserve_periods(req):
    """The subject's free periods in the month asked for, from today on, by day."""
    import calendar, datetime
    req.need_user()
    year, month = int(req.q("year")), int(req.q("month"))
    taken = {s["period"] for s in store.table("live_subscriptions")}
    days = []
    for day in range(1, calendar.monthrange(year, month)[1] + 1):
        date = datetime.date(year, month, day)
        if str(date) < now()[:10]:
            continue
        schedules = []
        for plan in store.where("live_schedules", subject_uuid=req.q("subject_uuid")):
            period = "%s %s" % (date, plan["period"])
            if date.weekday() in plan["weekdays"] and period not in taken:
                t = store.find("teachers", plan["teacher_id"], what="老师")
                schedules.append({"date": str(date), "period": period, "period_display": plan["period"],
                                  "teacher_uuid": t["uuid"], "teacher_name": t["name"], "teacher_face": t["image"]})
        if schedules:
            days.append({"date": str(date), "schedules": schedules})
    return days


@route("POST", "ytky/V{apiVersion}/living/add_subscribe/")
def reserve(req):
    user = req.need_user()
    periods = req.b("periods") or []
    taken = {s["period"] for s in store.table("live_subscriptions")}
    for p in periods:
        subject = oto_subject(user, req.q("course_uuid"), store.find("subjects", p["subject_uuid"], "uuid", "科目"))
        if p["period"] in taken:
            raise Fail("该时段已被预约")
        if subject["remain"] < len([q for q in periods if q["subject_uuid"] == p["subject_uuid"]]):
            raise Fail("剩余课时不足")
    for p in periods:
        record = store.insert("live_subscriptions", {"user_id": user["id"], "course_uuid": subject["course_uuid"],
                                                     "subject_uuid": p["subject_uuid"], "teacher_uuid": p["teacher_uuid"],
                                                     "period": p["period"], "created": now()})
        record["uuid"] = "rs-%d" % record["id"]


@route("PUT", "ytky/V{apiVersion}/living/cancel_subscribe/{uuid}/")
def cancel_reservation(req):
    user = req.need_user()
    record = store.find("live_subscriptions", req.path["uuid"], "uuid", "预约")
    if record["user_id"] != user["id"]:
        raise Fail("预约不存在", NOT_FOUND)
    if reservation_item(record)["status"] != 1:
        raise Fail("已开始的预约不能取消")
    store.delete("live_subscriptions", record)


def my_lives(user):
    """Every live of the user: their courses' live lessons and reservations (living_tp 1), booked open lives (2)."""
    out = []
    for mine in store.where("my_courses", user_id=user["id"]):
        out += [dict(l, living_tp=1) for l in course_lives(user, mine["course_uuid"]) + my_reservations(user, mine["course_uuid"])]
    for live in store.table("lives"):
        if booked(user, live["series_uuid"], live["classroom"]):
            t = store.find("teachers", live["teacher_id"], what="老师")
            out.append({"uuid": live["uuid"], "classroom": live["classroom"], "name": live["name"], "living_tp": 2,
                        "start_time": live["start_time"], "end_time": live["end_time"], "status": live["status"],
                        "status_display": LIVE_STATUS[live["status"]], "teacher_name": t["name"],
                        "teacher_face": t["image"], "sub_title": live["sub_title"], "image": live["image"],
                        "has_record": bool(live.get("record"))})
    return out


@route("GET", "ytky/V{apiVersion}/living/calendar/")
def live_calendar(req):
    month = "%s-%02d" % (req.q("year"), int(req.q("month")))
    return by_date([l for l in my_lives(req.need_user()) if l["start_time"].startswith(month)])


@route("GET", "ytky/V{apiVersion}/living/{classroom}")
def live_info(req):
    """One of the user's lives by its classroom, with the user as the live room knows them."""
    user = req.need_user()
    found = [l for l in my_lives(user) if str(l["classroom"]) == req.path["classroom"]]
    if not found:
        raise Fail("直播不存在", NOT_FOUND)
    return {"living": dict(found[0], channel=str(found[0]["classroom"])),
            "user": {"identifier": user["uuid"], "uuid": user["uuid"], "role": 2, "role_display": "学生", "sign": ""}}


@route("GET", "ytky/V{apiVersion}/account/subject/list/")
def exam_subject_rules(req):
    """The exam subjects a student of the province chooses from (subject_rules: id, province, "" = any other
    province, title, subject [..], limit, min, max)."""
    rules = store.where("subject_rules", province=req.q("province") or "")
    return rules or store.where("subject_rules", province="")


@route("GET", "ytky/V{apiVersion}/living/{classroom}/records")
def live_record(req):
    """An ended live's recording, played here as a recorded video of the video cloud (its video_id)."""
    classroom = req.path["classroom"]
    lives = [l for l in store.table("lives") if str(l["classroom"]) == classroom and l.get("record")]
    lessons = [l for l in store.table("lessons") if str(l["id"]) == classroom and l.get("live") and l.get("video_id")]
    if lives:
        record, live = lives[0]["record"], lives[0]
        start, end, mode = live["start_time"], live["end_time"], live["live_mode"]
    elif lessons:
        record, live = {"video_id": lessons[0]["video_id"]}, lessons[0]["live"]
        start, end, mode = live["start_time"], live["end_time"], 1
    else:
        raise Fail("暂无回放", NOT_FOUND)
    stamp = lambda t: int(time.mktime(time.strptime(t, "%Y-%m-%d %H:%M:%S")) * 1000)
    return {"video_id": record["video_id"], "duration": stamp(end) - stamp(start), "live_mode": mode,
            "start_time": stamp(start), "end_time": stamp(end), "plv_channel_deleted": True}
