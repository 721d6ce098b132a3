"""Stand-in for the app server's "mine" endpoints: the profile and student info, picture uploads, addresses and
areas, messages, feedback, settings, course codes, the postgraduate exam info with its majors, schools and gift,
the books of a course (see the README). Seed: data/mine.json.

Fields this module adds to the users of data/account.json (by repeating a user's "id" in data/mine.json):
birthday, now_major, school_code/school_name/school_uuid (the profile), student_name, id_card, grade_id,
school_area {ad_code, city_name, county_name, province_name, province_code} (the student info), recommend
(0/1, the recommendation switch; 1 when absent), exam_year, exam_grade, target_major, target_major2 (as
BusinessMajorBean reads them), target_school, target_school2 [{name, code}], follow_subjects, school_gift_received,
hidden_business_lines [uuids].
Tables this module owns (others read them through server.store):
- grades: id, stage (初中, 高中...), poi_code (the stage's code), grade (its name), grade_year.
- uploads: id, user_id (None when sent without a token), url (where files/ or the OSS bucket serves the file),
  created.
- addresses: id, uuid, user_id, name, mobile, province, city, area (names as the picker gives them), location,
  is_default (1 for one address a user), created, modified.
- areas: uuid (the area code), name, level (1 province, 2 city, 3 district), parent (a uuid; "" for provinces).
- message_categories: index, name, icon. messages: id, user_id, index (its category), title, content, image,
  publish_time, is_read, redirect {tp, rtp, args}; the comment replies (index "3") also nickname, face, inter_type,
  comment, title_text, comment_uuid, discussion_uuid, discussion, del_state, author_type.
- feedback_types: type_no, type_text. problems: id, tag (0 common, 1 tour), problem_tp, problem_tp_type (its group),
  common (shown among the common problems), title, answer. feedback: id, uuid, user_id, feedback_tp, status (2, 3,
  4 below), suggestion, contact, created, resolution, answered.
- about: one record, as AboutBean reads it. socials: id, user_id, provider (wechat, qq, weibo), openid.
- code_redemptions: id, user_id, code, product_id, class_hours, valid_days, created, valid_end.
- exam_years: one record {years, public_subjects}. exam_grades: index, name. majors: code, name, level (1, 2), mold (1 academic,
  2 professional), parent (a category code such as "08", or a level-1 code). exam_schools: uuid, code, name, type (1
  universities, 2 high schools), majors [level-2 codes], departments [{uuid, code, name, majors}].
  school_gifts: one record {product_ids} (free products only). business_lines: id, uuid, b_course.
- course_books: id, course_uuid, subject, name. book_shipments: id, user_id, course_uuid, book_ids, name, mobile,
  address, express_time, express_company, express_no, tracks [{time, context}]. course_addresses: id, user_id,
  course_uuid and an address's fields.
It inserts my_courses records (study's table) for a school gift's free course.
"""
import base64, binascii, hashlib, mimetypes, os, re, secrets, time

from areas.account import take_code
from server import Fail, NOT_FOUND, Raw, page_bean, route, save_file, store

V = "ytky/V{apiVersion}/"


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


# The profile (UserBean) and the student info (StudentIdentityInfoBean).

PROFILE = ("school_uuid", "school_name", "school_code", "realname", "nickname", "mobile", "sex", "birthday",
           "face", "email", "now_major")


def profile(user):
    return {k: user.get(k) for k in PROFILE}


@route("PUT", V + "account/auth/user/info")
def update_profile(req):
    user = req.need_user()
    changes = {("birthday" if k == "birth" else k): v for k, v in req.body.items()
               if k in PROFILE + ("birth",)}
    if "nickname" in changes and not str(changes["nickname"]).strip():
        raise Fail("昵称不能为空")
    if "sex" in changes:
        if str(changes["sex"]) not in ("0", "1"):
            raise Fail("性别不正确")
        changes["sex"] = int(changes["sex"])
    user.update(changes)
    return profile(user)


def grade_of(grade_id):
    return store.find("grades", grade_id, what="年级")


def student_info(user):
    grade = grade_of(user["grade_id"]) if user.get("grade_id") else {}
    return {"grade": grade.get("grade"), "grade_id": grade.get("id"), "grade_year": grade.get("grade_year"),
            "id_card": user.get("id_card"), "student_name": user.get("student_name"),
            "school_name": user.get("school_name"), "school_area": user.get("school_area")}


@route("GET", V + "account/user/info/")
def get_student_info(req):
    return student_info(req.need_user())


ID_WEIGHTS = (7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
REAL_NAME_REFUSED = 50111  # the app shows this code's msg in a dialog


def check_identity(name, id_card):
    """The real name's rules: a name, and an 18-character ID number whose last character is its checksum."""
    if not re.match(r"^[\u4e00-\u9fa5·]{2,20}$", name or ""):
        raise Fail("请输入正确的姓名", REAL_NAME_REFUSED)
    if not re.match(r"^\d{17}[\dX]$", (id_card or "").upper()) or \
            "10X98765432"[sum(int(c) * w for c, w in zip(id_card, ID_WEIGHTS)) % 11] != id_card[-1].upper():
        raise Fail("身份证号码有误，请核对后重新输入", REAL_NAME_REFUSED)


@route("PUT", V + "account/update/student/info/")
def update_student_info(req):
    user = req.need_user()
    body = req.body
    if body.get("student_name") or body.get("id_card"):
        check_identity(body.get("student_name"), body.get("id_card"))
    if body.get("grade") not in (None, ""):
        user["grade_id"] = grade_of(body["grade"])["id"]
    for key in ("student_name", "id_card", "school_name", "school_area"):
        if body.get(key) not in (None, ""):
            user[key] = body[key]
    return student_info(user)


@route("GET", V + "account/grade/list")
def grade_list(req):
    stages = []
    for grade in store.table("grades"):
        if not stages or stages[-1]["desc"] != grade["stage"]:
            stages.append({"desc": grade["stage"], "poi_code": grade["poi_code"], "primary_school": []})
        stages[-1]["primary_school"].append(
            {"id": grade["id"], "grade": grade["grade"], "grade_year": grade["grade_year"]})
    return stages


@route("POST", V + "account/unbind/student/auth/")
def unbind_real_name(req):
    """Takes the real name off the student info, with the SMS code sent to the user's mobile."""
    user = req.need_user()
    if not user.get("id_card"):
        raise Fail("尚未实名认证")
    take_code(user["mobile"], req.b("authcode"))
    user["student_name"], user["id_card"] = "", ""
    return None


# Picture uploads: the app sends a picture as a base64 data URI in the form field "image", through its open
# client (no token: the picture is only kept until a profile or feedback names its address).

@route("POST", V + "base/upload/image")
def upload_image(req):
    match = re.match(r"data:image/(\w+);base64,(.*)$", req.b("image") or "", re.S)
    try:
        data = base64.b64decode(re.sub(r"\s", "", match.group(2)), validate=True) if match else b""
    except binascii.Error:
        data = b""
    if not data:
        raise Fail("图片格式不正确")
    url = save_file(req, "image." + match.group(1), data)
    store.insert("uploads", {"user_id": (req.user or {}).get("id"), "url": url, "created": now()})
    return url


# Pictures through the OSS client (OSSWrapper): base/sts hands the signed-in user the bucket, the address its
# pictures are served at (host) and upload credentials for an hour; the client then PUTs each picture to
# <bucket>/<key> here (path style, as the OSS client addresses an IP endpoint), with the key id in its
# Authorization header, and GET of host + key serves it.

BUCKET = "uploads"


@route("GET", V + "base/sts")
def sts_token(req):
    user = req.need_user()
    return {"bucket": BUCKET, "host": req.base + BUCKET + "/", "AccessKeyId": "STS.%d" % user["id"],
            "AccessKeySecret": secrets.token_hex(16), "SecurityToken": secrets.token_hex(16),
            "Expiration": time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(time.time() + 3600))}


@route("PUT", BUCKET + "/fxwljy/image/{name}")  # the keys that OSSWrapper makes
def put_object(req):
    request_id = {"x-oss-request-id": secrets.token_hex(12).upper()}
    match = re.match(r"OSS STS\.(\d+):", req.headers.get("Authorization", ""))
    if not match or not req.headers.get("x-oss-security-token") or not req.raw:
        return Raw(b"<Error><Code>AccessDenied</Code></Error>", "application/xml", 403, request_id)
    with open(os.path.join(store.files, "oss-" + req.path["name"]), "wb") as f:
        f.write(req.raw)
    store.insert("uploads", {"user_id": int(match.group(1)), "url": req.base + BUCKET + "/fxwljy/image/" + req.path["name"], "created": now()})
    return Raw(b"", "text/plain", 200, dict(request_id, ETag='"%s"' % hashlib.md5(req.raw).hexdigest().upper()))


@route("GET", BUCKET + "/fxwljy/image/{name}")
def get_object(req):
    path = os.path.join(store.files, "oss-" + os.path.basename(req.path["name"]))
    if not os.path.isfile(path):
        return Raw(b"<Error><Code>NoSuchKey</Code></Error>", "application/xml", 404)
    with open(path, "rb") as f:
        return Raw(f.read(), mimetypes.guess_type(path)[0] or "application/octet-stream")


# Addresses (AddressBean.ResultsBean) and the areas of the address picker (AreaBean).

ADDRESS = ("uuid", "name", "mobile", "province", "city", "area", "location", "is_default")


def address_view(address):
    return {k: address.get(k) for k in ADDRESS}


def addresses_of(user):
    """The user's addresses, the default first, then the newest."""
    mine = sorted(store.where("addresses", user_id=user["id"]), key=lambda a: a["created"], reverse=True)
    return sorted(mine, key=lambda a: a.get("is_default") != 1)


def address_of(req):
    address = store.find("addresses", req.path["addr_id"], key="uuid", what="地址")
    if address["user_id"] != req.need_user()["id"]:
        raise Fail("地址不存在", NOT_FOUND)
    return address


def save_address(user, address, body):
    for key in ("name", "mobile", "province", "city", "area", "location"):
        if key in body:
            address[key] = str(body[key] or "").strip()
    if not address.get("name") or not address.get("location"):
        raise Fail("请填写收货人和详细地址")
    if not re.match(r"1\d{10}$", address.get("mobile") or ""):
        raise Fail("请输入正确的手机号")
    if not (address.get("province") and address.get("city")):
        raise Fail("请选择所在地区")
    others = [a for a in store.where("addresses", user_id=user["id"]) if a is not address]
    # One default address a user: a new default takes it from the others; the first address is the default.
    if str(body.get("is_default", address.get("is_default", 0))) == "1" or not others:
        for other in others:
            other["is_default"] = 0
        address["is_default"] = 1
    else:
        address["is_default"] = 0
    return address


@route("GET", V + "base/addresses")
def list_addresses(req):
    items = addresses_of(req.need_user())
    if req.q("is_default") == "1":
        items = [a for a in items if a.get("is_default") == 1]
    return page_bean(req, [address_view(a) for a in items], size=50)


@route("GET", V + "product/myaddress-list")
def list_addresses_for_order(req):
    """The same addresses as the order confirmation reads them (ModifyAddressResponse)."""
    items = []
    for a in addresses_of(req.need_user()):
        items.append({"uuid": a["uuid"], "name": a["name"], "mobile": a["mobile"], "location": a["location"],
                      "is_default": a.get("is_default") == 1, "add_time": a["created"],
                      "modified_time": a.get("modified", a["created"]), "del_state": 0,
                      "area": {"province_name": a["province"], "city_name": a["city"], "county_name": a["area"],
                               "ad_code": area_code(a["area"]), "province_code": area_code(a["province"])}})
    return page_bean(req, items, size=50)


@route("POST", V + "base/addresses")
def add_address(req):
    user = req.need_user()
    address = save_address(user, {"user_id": user["id"], "created": now()}, req.body)
    address["uuid"] = "addr-%d" % store.insert("addresses", address)["id"]
    return address_view(address)


@route("PUT", V + "base/addresses/{addr_id}")
def modify_address(req):
    address = address_of(req)
    save_address(req.need_user(), address, req.body)
    address["modified"] = now()
    return address_view(address)


@route("DELETE", V + "base/addresses/{addr_id}")
def delete_address(req):
    address = address_of(req)
    store.delete("addresses", address)
    rest = addresses_of(req.need_user())
    if address.get("is_default") == 1 and rest:
        rest[0]["is_default"] = 1
    return None


def area_code(name):
    found = [a for a in store.table("areas") if a["name"] == name]  # where()'s own first argument is "name"
    return found[0]["uuid"] if found else ""


def area_tree(parent):
    return [{"uuid": a["uuid"], "name": a["name"], "level": a["level"], "sub": area_tree(a["uuid"])}
            for a in store.where("areas", parent=parent)]


@route("GET", V + "base/areas")
def areas(req):
    """The areas under uuid (the provinces without one), each with its own areas below it."""
    return area_tree(req.q("uuid") or "")


@route("GET", V + "base/all/areas")
def all_areas(req):
    return area_tree("")


# Messages: the categories of "my messages" with their unread counts (MessageBean), a category's messages
# (MessageDetailBean; the comment replies of category "3" as CommentMessageBean), marking one read.

COMMENT_REPLIES = "3"
REPLY = ("nickname", "face", "inter_type", "comment", "title_text", "image", "comment_uuid", "discussion_uuid",
         "discussion", "del_state", "author_type")


def messages_of(user, index):
    mine = store.where("messages", user_id=user["id"], index=index)
    return sorted(mine, key=lambda m: m["publish_time"], reverse=True)


@route("GET", V + "base/notices")
def message_categories(req):
    user = req.need_user()
    categories = []
    for category in store.table("message_categories"):
        messages = messages_of(user, category["index"])
        categories.append({"index": category["index"], "name": category["name"], "icon": category.get("icon", ""),
                           "title": messages[0]["title"] if messages else "",
                           "count": sum(1 for m in messages if not m.get("is_read"))})
    return categories


@route("GET", V + "base/notices/detail")
def category_messages(req):
    user = req.need_user()
    index = req.q("index") or ""
    store.find("message_categories", index, key="index", what="消息分类")
    items = []
    for m in messages_of(user, index):
        item = {"id": m["id"], "title": m["title"], "content": m.get("content", ""), "image": m.get("image", ""),
                "publish_time": m["publish_time"], "is_read": bool(m.get("is_read")),
                "unread": not m.get("is_read"), "redirect": m.get("redirect")}
        if index == COMMENT_REPLIES:
            item.update({k: m.get(k) for k in REPLY})
        items.append(item)
    return page_bean(req, items)


@route("GET", V + "base/notices/read")
def mark_message_read(req):
    message = store.find("messages", req.q("id"), what="消息")
    if message["user_id"] != req.need_user()["id"]:
        raise Fail("消息不存在", NOT_FOUND)
    message["is_read"] = True
    return None


# Feedback: its types, the common problems, sending one, the user's list and a detail. status: 2 not answered,
# 3 answered and not yet seen (the red point), 4 answered and seen.

NOT_ANSWERED, ANSWERED, SEEN = 2, 3, 4
STATUS_TEXT = {NOT_ANSWERED: "未回应", ANSWERED: "已回应", SEEN: "已回应"}


def feedback_view(f):
    kind = store.find("feedback_types", f["feedback_tp"], key="type_no", what="反馈类型")
    return {"uuid": f["uuid"], "status": f["status"], "get_status_display": STATUS_TEXT[f["status"]],
            "status_display": STATUS_TEXT[f["status"]], "feedback_tp": f["feedback_tp"],
            "get_feedback_tp_display": kind["type_text"], "suggestion": f["suggestion"], "add_time": f["created"],
            "resolution": f.get("resolution", ""), "modified_time": f.get("answered", ""),
            "yantu_name": "客服小助手" if f.get("resolution") else "", "yantu_logo": ""}


@route("GET", V + "base/feedback_types")
def feedback_types(req):
    return [{"type_no": t["type_no"], "type_text": t["type_text"]} for t in store.table("feedback_types")]


@route("GET", V + "base/common/problems/")
def common_problems(req):
    return [{"title": p["title"], "answer": p["answer"]} for p in store.where("problems", tag=0) if p.get("common")]


@route("GET", V + "base/common/problems/group/")
def problem_groups(req):
    groups = []
    for p in store.where("problems", tag=req.q("tag") or 0):
        if not groups or groups[-1]["problem_tp_type"] != p["problem_tp_type"]:
            groups.append({"problem_tp_type": p["problem_tp_type"], "problems": []})
        groups[-1]["problems"].append({k: p[k] for k in ("title", "answer", "problem_tp", "problem_tp_type")})
    return groups


@route("GET", V + "base/feedbacks/see/")
def feedback_red_point(req):
    return {"display": bool(store.where("feedback", user_id=req.need_user()["id"], status=ANSWERED))}


@route("POST", V + "base/feedbacks")
def send_feedback(req):
    user = req.need_user()
    suggestion = str(req.b("suggestion") or "").strip()
    if not suggestion:
        raise Fail("请填写反馈内容")
    if len(suggestion) > 400:
        raise Fail("反馈内容不能超过400字")
    kind = store.find("feedback_types", req.b("feedback_tp"), key="type_no", what="反馈类型")
    record = store.insert("feedback", {"user_id": user["id"], "feedback_tp": kind["type_no"], "status": NOT_ANSWERED,
                                       "suggestion": suggestion, "contact": str(req.b("contact") or ""),
                                       "created": now()})
    record["uuid"] = "fb-%d" % record["id"]
    return None


@route("GET", V + "base/feedback_list")
def feedback_list(req):
    mine = sorted(store.where("feedback", user_id=req.need_user()["id"]), key=lambda f: f["created"], reverse=True)
    return page_bean(req, [feedback_view(f) for f in mine])


@route("GET", V + "base/feedbacks/{id}")
def feedback_detail(req):
    record = store.find("feedback", req.path["id"], key="uuid", what="反馈")
    if record["user_id"] != req.need_user()["id"]:
        raise Fail("反馈不存在", NOT_FOUND)
    if record["status"] == ANSWERED:
        record["status"] = SEEN
    return feedback_view(record)


@route("POST", V + "base/user_log/")
def upload_user_log(req):
    req.need_user()
    if "file" not in req.files:
        raise Fail("请选择日志文件")
    name, data = req.files["file"]
    store.insert("uploads", {"user_id": req.user["id"], "url": save_file(req, name, data), "created": now()})
    return None


# Settings: the about text, the recommendation switch, the social accounts, signing out.

@route("GET", V + "base/about-us")
def about_us(req):
    about = store.table("about")[0]
    return {k: v for k, v in about.items() if k != "id"}


@route("GET", V + "course/turn_off_recommend/")
def recommend_status(req):
    return {"status": req.need_user().get("recommend", 1)}


@route("POST", V + "course/turn_off_recommend/")
def change_recommend(req):
    status = str(req.b("status"))
    if status not in ("0", "1"):
        raise Fail("参数错误")
    req.need_user()["recommend"] = int(status)
    return status == "1"


SOCIALS = ("wechat", "qq", "weibo")


@route("GET", V + "account/socials")
def socials(req):
    user = req.need_user()
    bound = {s["provider"] for s in store.where("socials", user_id=user["id"])}
    return [{"provider": p, "bound": p in bound} for p in SOCIALS]


@route("POST", V + "account/socials")
def bind_social(req):
    user = req.need_user()
    provider, openid = req.b("provider"), req.b("openid")
    if provider not in SOCIALS or not openid:
        raise Fail("绑定失败，请重试")
    if store.where("socials", provider=provider, openid=openid):
        raise Fail("该账号已绑定其他用户")
    store.insert("socials", {"user_id": user["id"], "provider": provider, "openid": openid})
    return None


@route("DELETE", V + "account/socials")
def unbind_social(req):
    found = store.where("socials", user_id=req.need_user()["id"], provider=req.q("provider"))
    if not found:
        raise Fail("未绑定该账号")
    store.delete("socials", found[0])
    return None


@route("GET", V + "account/wechat/info")
def wechat_bind_info(req):
    user = req.need_user()
    return {"is_bind_wechat": bool(store.where("socials", user_id=user["id"], provider="wechat")),
            "is_subscribe": bool(user.get("wechat_subscribed"))}


@route("POST", "auth/v1/logout")
def sign_out(req):
    store.sign_out(req.token)
    return None


# Course codes: the store holds no code that opens a course (see the README), so a code is refused; the
# user's earlier redemptions are listed (SailBean) with their products' names and covers.

@route("GET", V + "course/codes/{code_id}")
def code_course(req):
    req.need_user()
    raise Fail("课程码不存在或已失效", NOT_FOUND)


@route("POST", V + "course/codes/{code_id}")
def redeem_code(req):
    req.need_user()
    raise Fail("课程码不存在或已失效", NOT_FOUND)


@route("GET", V + "course/codes")
def redemptions(req):
    records = sorted(store.where("code_redemptions", user_id=req.need_user()["id"]),
                     key=lambda r: r["created"], reverse=True)
    items = []
    for r in records:
        product = store.find("products", r["product_id"], what="课程")
        items.append({"uuid": product.get("course_uuid") or str(product["id"]), "name": product["name"],
                      "app_img": product.get("app_img", ""), "code": r["code"], "class_hours": r["class_hours"],
                      "add_time": r["created"], "valid_type": 1, "valid_days": str(r["valid_days"]),
                      "valid_end_time": r["valid_end"], "deadline": r["valid_end"]})
    return items


# The postgraduate exam info (UserExamInfoBean): its year, grade, two target majors and their schools, the
# subjects followed; the majors (school/major/), the schools and their departments, the school gift.

def exam_info(user):
    return {"pubmed_year": user.get("exam_year", ""), "grade": user.get("exam_grade", 0),
            "target_major_display": user.get("target_major"), "target_major2_display": user.get("target_major2"),
            "target_school_display": user.get("target_school", []),
            "target_school2_display": user.get("target_school2", []),
            "follow_subjects": user.get("follow_subjects", []), "school_name": user.get("school_name", ""),
            "now_major": user.get("now_major", ""), "is_school_gift_received": bool(user.get("school_gift_received")),
            "school_gift_title": "完善考研信息 领取好礼", "school_gift_sub_title": "填写4项信息即可免费领取课程"}


def major_of(code):
    return store.find("majors", code, key="code", what="专业")


@route("GET", V + "account/info")
def get_exam_info(req):
    return exam_info(req.need_user())


@route("PUT", V + "account/info")
def modify_exam_info(req):
    user = req.need_user()
    body = req.body
    if "pubmed_year" in body:
        if str(body["pubmed_year"]) not in exam_years():
            raise Fail("请选择正确的考研年份")
        user["exam_year"] = str(body["pubmed_year"])
    if "grade" in body:
        user["exam_grade"] = store.find("exam_grades", body["grade"], key="index", what="年级")["index"]
    for key in ("target_major", "target_major2"):
        if key in body:
            major = major_of(body[key].get("second_level"))
            parent = major_of(major["parent"])
            user[key] = {"mold": str(major["mold"]), "category": parent["parent"], "first_level": parent["code"],
                         "first_level_name": parent["name"], "second_level": major["code"],
                         "second_level_name": major["name"]}
            user[key.replace("major", "school")] = []  # the schools were chosen for the former major
    for key in ("target_school", "target_school2"):
        if key in body:
            offered = {s["code"]: s for s in schools_with(user, key)}
            user[key] = [{"name": offered[s["code"]]["name"], "code": s["code"]} for s in body[key] if s.get("code") in offered]
    if "follow_subjects" in body:
        user["follow_subjects"] = body["follow_subjects"]
    return exam_info(user)


def exam_years():
    return [str(y) for y in store.table("exam_years")[0]["years"]]


@route("GET", V + "school/years")
def years(req):
    return exam_years()


@route("GET", V + "school/grade")
def exam_grades(req):
    return [{"index": g["index"], "name": g["name"]} for g in store.table("exam_grades")]


@route("GET", V + "school/major/")
def majors(req):
    """A category's majors of a mold (1 academic, 2 professional), or the second-level majors whose name holds name."""
    if req.q("name") is not None:
        words = req.q("name").replace(" ", "")
        found = [m for m in store.table("majors") if m["level"] == 2 and words in m["name"]]
        result = []
        for m in found:
            parent = major_of(m["parent"])
            result.append({"mold": str(m["mold"]), "category": parent["parent"], "first_level": parent["code"],
                           "first_level_name": parent["name"], "second_level": m["code"], "second_level_name": m["name"]})
        return result
    return [{"category": m["code"], "name": m["name"]} for m in store.where("majors", parent=req.q("category"))
            if str(m["mold"]) == str(req.q("mold"))]


def school_view(s):
    return {"uuid": s["uuid"], "name": s["name"], "code": s["code"]}


def schools_with(user, slot):
    """The schools that offer the user's target major of slot (target_school: the first, target_school2: the second)."""
    major = user.get("target_major2" if slot.endswith("2") else "target_major")
    if not major:
        raise Fail("请先选择目标专业")
    return [s for s in store.table("exam_schools") if major["second_level"] in s.get("majors", [])]


@route("GET", V + "school/target/")
def target_schools(req):
    slot = "target_school2" if req.q("target_school") == "2" else "target_school"
    return [school_view(s) for s in schools_with(req.need_user(), slot)]


@route("GET", V + "school")
def schools(req):
    return [school_view(s) for s in store.table("exam_schools") if str(s["type"]) == str(req.q("type"))]


@route("GET", V + "school/{uuid}/department")
def departments(req):
    school = store.find("exam_schools", req.path["uuid"], key="uuid", what="学校")
    return [{"uuid": d["uuid"], "name": d["name"], "code": d["code"]} for d in school.get("departments", [])]


@route("GET", V + "school/department/{uuid}/major")
def department_majors(req):
    for school in store.table("exam_schools"):
        for d in school.get("departments", []):
            if d["uuid"] == req.path["uuid"]:
                return [{"uuid": m["code"], "name": m["name"], "code": m["code"]} for m in map(major_of, d["majors"])]
    raise Fail("院系不存在", NOT_FOUND)


# The school gift: complete the four items of the exam info, receive a gift course, then the gift is taken.

def gift_products():
    return [store.find("products", pid, what="课程") for pid in store.table("school_gifts")[0]["product_ids"]]


def owns(user, product):
    return bool(store.where("my_courses", user_id=user["id"], product_id=product["id"]))


@route("GET", V + "account/school/gift/")
def school_gift(req):
    user = req.need_user()
    if not (user.get("exam_year") and user.get("exam_grade") and user.get("target_major") and user.get("target_school")):
        raise Fail("请先完善考研信息")
    if user.get("school_gift_received"):
        raise Fail("礼包已领取")
    return {"gift_type": 1, "coupons": [],
            "products": [{"uuid": str(p["id"]), "name": p["name"], "is_owned": owns(user, p), "teachers": []}
                         for p in gift_products()]}


@route("GET", V + "account/school/gift/check_owned/")
def school_gift_owned(req):
    user = req.need_user()
    return {"is_owned": any(owns(user, p) for p in gift_products())}


@route("POST", V + "account/school/gift/product/receive/")
def receive_gift_product(req):
    user = req.need_user()
    product = next((p for p in gift_products() if str(p["id"]) == str(req.b("uuid"))), None)
    if product is None or product["price"]:
        raise Fail("该课程不在礼包中")
    if user.get("school_gift_received") or any(owns(user, p) for p in gift_products()):
        raise Fail("礼包已领取")
    store.insert("my_courses", {"user_id": user["id"], "product_id": product["id"],
                                "course_uuid": product.get("course_uuid", ""), "created": now()})
    return None


@route("POST", V + "account/school/gift/")
def take_school_gift(req):
    req.need_user()["school_gift_received"] = True
    return None


# The books of a course the user owns (MyBookBean: a subject's books), the ones already sent (HasSendBookBean)
# and the course's delivery address.

def my_course(req, key):
    """The user's course by its uuid or its my_courses id."""
    user = req.need_user()
    for c in store.where("my_courses", user_id=user["id"]):
        if req.path[key] in (c.get("course_uuid"), str(c["id"])):
            return user, c
    raise Fail("课程不存在", NOT_FOUND)


def by_subject(books):
    groups = []
    for b in books:
        if not groups or groups[-1]["name"] != b["subject"]:
            groups.append({"uuid": "%s-%s" % (b["course_uuid"], len(groups) + 1), "name": b["subject"], "books": []})
        groups[-1]["books"].append({"name": b["name"]})
    return groups


def shipments_of(user, course):
    found = store.where("book_shipments", user_id=user["id"], course_uuid=course["course_uuid"])
    return sorted(found, key=lambda s: s["express_time"], reverse=True)


@route("GET", V + "course/mycourse/{mycourse_uuid}/books/")
def course_books(req):
    user, course = my_course(req, "mycourse_uuid")
    sent = {i for s in shipments_of(user, course) for i in s["book_ids"]}
    return by_subject([b for b in store.where("course_books", course_uuid=course["course_uuid"]) if b["id"] not in sent])


@route("GET", V + "course/mycourse/{mycourse_uuid}/sent/books/")
def sent_books(req):
    user, course = my_course(req, "mycourse_uuid")
    return [{"express_info": {k: s[k] for k in ("name", "mobile", "address", "express_time", "express_company",
                                                 "express_no")} | {"data": s["tracks"]},
             "books": by_subject([store.find("course_books", i, what="书") for i in s["book_ids"]])}
            for s in shipments_of(user, course)]


@route("GET", V + "course/mycourse/{course_uuid}/address")
def course_address(req):
    user, course = my_course(req, "course_uuid")
    found = store.where("course_addresses", user_id=user["id"], course_uuid=course["course_uuid"])
    return address_view(found[0]) if found else None


@route("POST", V + "course/mycourse/{mycourse_uuid}/address")
def modify_course_address(req):
    user, course = my_course(req, "mycourse_uuid")
    found = store.where("course_addresses", user_id=user["id"], course_uuid=course["course_uuid"])
    address = found[0] if found else store.insert(
        "course_addresses", {"user_id": user["id"], "course_uuid": course["course_uuid"], "created": now()})
    save_address(user, address, req.body)
    address["uuid"] = "course-addr-%d" % address["id"]
    return None


# The admitted school's search (SelectSchoolActivity): the colleges (service's schools, whose ids the admission
# upload takes) and the major names that hold the typed words.

@route("GET", V + "service/process/search/school/")
def search_admitted_schools(req):
    words = (req.q("school_name") or "").strip()
    return [{"id": s["id"], "name": s["name"], "area": s.get("province", "")} for s in store.table("schools")
            if words and words in s["name"]]


@route("GET", V + "service/process/dim/major/list/")
def search_major_names(req):
    words = (req.q("major_name") or "").strip()
    return sorted({m["name"] for m in store.table("majors") if m["level"] == 2 and words and words in m["name"]})


# The business lines a user shows (SubjectManageActivity), with the target majors (MyMajorActivity), and the
# subjects to follow (FocusClassSelectActivity): the public classes and the majors of the user's targets.

def business_lines(user):
    hidden = set(user.get("hidden_business_lines", []))
    return [{"uuid": b["uuid"], "b_course": b["b_course"], "is_show": b["uuid"] not in hidden}
            for b in store.table("business_lines")]


@route("GET", V + "nav/user_bc/")
def user_business_lines(req):
    return business_lines(req.need_user())


@route("PUT", V + "nav/user_bc/")
def update_business_lines(req):
    user = req.need_user()
    lines = req.b("data") or []
    if lines and not any(b.get("is_show") for b in lines):
        raise Fail("请至少保留一个")
    user["hidden_business_lines"] = [b["uuid"] for b in lines if not b.get("is_show")]
    return None


@route("GET", V + "nav/business_course/")
def business_course(req):
    user = req.need_user()
    return {"business_courses": business_lines(user),
            "major": [user[k] for k in ("target_major", "target_major2") if user.get(k)]}


@route("GET", V + "school/learn_subjects/")
def learn_subjects(req):
    user = req.need_user()
    majors = [user[k]["second_level"] for k in ("target_major", "target_major2") if user.get(k)]
    return {"common": [{"name": s, "code": s} for s in store.table("exam_years")[0]["public_subjects"]],
            "major": [{"name": major_of(m)["name"], "code": m} for m in majors]}
