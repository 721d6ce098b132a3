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
from server import Fail, page_bean, route, store

COMMODITY, COURSE = "commodity", "course"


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
