"""Stand-in for the app server's "mine" endpoints: the profile and student info, picture uploads (see the
README). Seed: data/mine.json.

Fields this module adds to the users of data/account.json (by repeating a user's "id" in data/mine.json):
birthday, now_major, school_code/school_name/school_uuid (the profile), student_name, id_card, grade_id,
school_area {ad_code, city_name, county_name, province_name, province_code} (the student info).
Tables this module owns (others read them through server.store):
- grades: id, stage (小学, 初中, 高中...), poi_code (the stage's code), grade (its name), grade_year.
- uploads: id, user_id (None when sent without a token), url (where files/ serves the picture), created.
"""
import base64, binascii, re, time

from server import Fail, page_bean, route, save_file, store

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


@route("PUT", V + "account/update/student/info/")
def update_student_info(req):
    user = req.need_user()
    body = req.body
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
        raise Fail("地址不存在", 40004)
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
    found = store.where("areas", name=name)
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
