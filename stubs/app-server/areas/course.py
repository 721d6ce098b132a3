"""Stand-in for the app server's catalog endpoints: products and their detail, SKUs, collects, comments,
live lessons (see the README). Seed: data/course.json.

Tables this module owns (others read them through server.store):
- products: the catalog that home, search, detail, cart and orders show. Fields:
  id (int; a commodity's address: product/detail/{id}, the list item's uuid), course_uuid ("c1"...; links the
  course content of the study area, and is a course-type product's address: course/{uuid}, its list uuid),
  course_type ("commodity": the product detail; "course": the older course detail with years and provinces),
  ptype (0 plain course, 1 SKU course, 2 combination, 3 goods such as books), number, name, sub_title,
  price (int fen, as the app shows prices: 199900 is ¥1999; an SKU product's lowest SKU price; 0 = free),
  line_price (int fen, the struck-through price),
  images (cover addresses, may be empty), app_img (list cover address, "" = none), category ("高考", "公开课",
  "图书"), years (["2026", ...]), subjects (["数学", ...]), teacher_ids (ids in teachers), sales (int),
  tag_names, detail (html), is_enable, is_sale, is_show, is_real (goods are shipped), is_trial, stock_type,
  buy_num_min/buy_num_max (goods), created;
  sku_columns [{uuid, name, options}] and skus [{uuid, code, options, price, line_price, stock, is_enable}]
  (a commodity's SKUs, as ProductSkuBean reads them; one option per column, in column order);
  course_skus [{year, price, inventory_list: [{province, code, num}]}] (a course-type product's years and
  provinces, as CourseSkuYearBean reads them; num 0 = sold out);
  outlines [{uuid, name}], attribute_labels [{uuid, name, input_type, value}], user_rights [{uuid, name, tag,
  detail}] (shown on the detail as they are).
- teachers: id, uuid, number, name, image, time, subject, introduce.
Helpers for other areas: product_of(address) finds a product by its list uuid (id or course_uuid),
course_item(product, user) is a product as the app's list item (CourseBean) reads it.
"""
import time

from server import Fail, page_bean, route, store

COMMODITY, COURSE = "commodity", "course"


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def product_of(address):
    """The product whose id or course_uuid is address (a list item's uuid, a detail's path)."""
    for product in store.table("products"):
        if str(product["id"]) == str(address) or product.get("course_uuid") == str(address):
            return product
    raise Fail("课程不存在", 40004)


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


def course_item(product, user=None):
    """A product as a list item (CourseBean) reads it."""
    price = product["price"]
    return {"uuid": address_of(product), "name": product["name"], "app_img": product.get("app_img", ""),
            "number": product["number"], "price": str(price), "min_price": str(price),
            "origin_price": str(product.get("line_price") or price),
            "strikethrough_price": str(product["line_price"]) if product.get("line_price", 0) > price else "",
            "course_type": product.get("course_type", COMMODITY), "ptype": product.get("ptype", 0),
            "sub_title": product.get("sub_title", ""), "features": product.get("tag_names", []),
            "tag_names": product.get("tag_names", []), "subject_names": product.get("subjects", []),
            "teachers": [teacher_info(t) for t in teachers_of(product)], "count": product.get("sales", 0),
            "is_owned": owned(product, user), "is_vendibility": product.get("is_sale", True),
            "has_audition": product.get("is_trial", False), "is_combination": product.get("ptype") == 2}


def product_detail(product, user):
    """A commodity as ProductDetailBean reads it."""
    skus = [s for s in product.get("skus", []) if s.get("is_enable", True)]
    prices = [s["price"] for s in skus] or [product["price"]]
    detail = {k: v for k, v in product.items() if k not in ("teacher_ids", "skus", "course_skus")}
    detail.update({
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


def course_detail(product, user):
    """A course-type product as CourseDetailBean reads it."""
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
            "teachers": [teacher_info(t) for t in teachers_of(product)], "is_owned": owned(product, user),
            "share_title": product["name"], "share_content": product.get("sub_title", ""),
            "share_img": product.get("app_img", "")}


@route("GET", "ytky/V{apiVersion}/course/{uuid}")
def get_course_detail(req):
    product = product_of(req.path["uuid"])
    if not product.get("is_show", True):
        raise Fail("课程已下架")
    return course_detail(product, req.user)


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


@route("GET", "ytky/V{apiVersion}/base/ads/search_page/")
def search_page_ads(req):
    return store.where("ads", place="search_page")


# Comments on a course's lessons (CommentBean); a reply is a comment whose parent_uuid names the comment.
def course_of_my_course(address):
    found = [m for m in store.table("my_courses") if str(address) in (str(m.get("uuid")), str(m["id"]))]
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
    return {"allow_comment": any(str(req.q("mc")) in (str(m.get("uuid")), str(m["id"]))
                                 for m in store.where("my_courses", user_id=user["id"]))}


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
    """The user's collects (of one course where course_id names it), grouped by course, chapter and section."""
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
        section["course_sections"].append(dict({k: v for k, v in c.items() if k != "user_id"},
                                               course_name=course["course_name"]))
    return [dict(c, chapters=[dict(ch, sections=list(ch["sections"].values())) for ch in c["chapters"].values()])
            for c in courses.values()]
