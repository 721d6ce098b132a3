"""Stand-in for the app server's account endpoints (auth/v1/... and ytky/.../account/...): SMS codes, sign-in
by code, password or a bound social account, registration, password reset, binding a social account's
mobile, the phone change, the user's summary and profile, log off, and the analytics events the app
uploads (log out is mine.py's). Seed: data/account.json.

Tables this module owns (others read them through server.store):
- users: id, uuid, mobile, password (the md5 hex the app sends), nickname, face, sex, env_tag, school_name,
  now_major, reg_time... (LoginBean.SummaryBean's and UserBean's names).
- socials: id, user_id, provider ("qq", "wechat"), unionid, openid: the social accounts bound to a user
  (mine.py's settings bind and unbind them too).
- analytics_events: the events uploaded (ServerAnalyticsEventRequest's fields), with user_id and received.
"""
import random, time

from server import ROUTES, Fail, NOT_FOUND, route, store

V = "ytky/V{apiVersion}/"
CODE_LIFETIME = 300  # seconds an SMS code stays valid
codes = {}  # mobile -> (code, time it was made)
ACCOUNT_EXISTS = 61004  # RegisterViewModel: the mobile is registered already
BIND_MOBILE = 61097  # LoginViewModel, QuickLoginViewModel: the social account has no mobile yet
REGISTER, RESET = 1, 2  # CodeNewBody.valid_type; 3 proves a mobile (sign-in, binding, log-off)


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def valid_mobile(mobile):
    if len(mobile or "") != 11 or not mobile.isdigit():
        raise Fail("请输入正确的手机号")
    return mobile


def send_code(mobile):
    code = "%06d" % random.randrange(1000000)
    codes[valid_mobile(mobile)] = (code, time.time())
    print("sms code for %s: %s" % (mobile, code), flush=True)


def take_code(mobile, code):
    """Checks the SMS code last sent to mobile; a code is used once."""
    sent = codes.get(mobile)
    if not sent or sent[0] != code:
        raise Fail("验证码错误")
    if time.time() - sent[1] > CODE_LIFETIME:
        raise Fail("验证码已过期，请重新获取")
    del codes[mobile]


def user_of(mobile):
    users = store.where("users", mobile=mobile)
    return users[0] if users else None


def registered(mobile):
    user = user_of(mobile)
    if user is None:
        raise Fail("该手机号未注册")
    return user


def new_user(mobile, **fields):
    return store.insert("users", dict(uuid="u-" + mobile, mobile=mobile, nickname="用户" + mobile[-4:], face="",
                                      sex=0, env_tag="", reg_time=now(), **fields))


def signed_in(user):
    user["last_login"] = now()
    return {"access_token": store.sign_in(user)}


def mobile_info(req):
    """The {mobile, code} of a body's mobile_info, its code taken."""
    info = req.b("mobile_info") or {}
    take_code(valid_mobile(info.get("mobile")), info.get("code"))
    return info["mobile"]


@route("POST", "auth/v1/sms/code")
@route("POST", V + "account/auth/code")
def send_sms_code(req):
    mobile = req.b("mobile") or ""
    kind = int(req.b("valid_type") or 0)
    if kind == REGISTER and user_of(mobile):
        raise Fail("该手机号已注册，请直接登录", ACCOUNT_EXISTS)
    if kind == RESET:
        registered(mobile)
    send_code(mobile)
    return None


@route("POST", "auth/v1/login/sms")
def login_with_sms(req):
    mobile = req.b("mobile") or ""
    take_code(mobile, req.b("code"))
    # A mobile that has no account yet gets one at its first sign-in.
    return signed_in(user_of(mobile) or new_user(mobile))


@route("POST", "auth/v1/login/password")
def login_with_password(req):
    user = user_of(req.b("mobile") or "")
    if not user or not user.get("password") or user["password"] != req.b("password"):
        raise Fail("手机号或密码错误")
    return signed_in(user)


@route("POST", "auth/v1/user/register")
@route("POST", V + "account/auth/user/register")
def register(req):
    mobile = mobile_info(req)
    if user_of(mobile):
        raise Fail("该手机号已注册，请直接登录", ACCOUNT_EXISTS)
    return signed_in(new_user(mobile, password=req.b("password")))


@route("POST", "auth/v1/password/reset")
@route("POST", V + "account/auth/password/reset")
def reset_password(req):
    user = registered(mobile_info(req))
    user["password"] = req.b("new_password")
    return signed_in(user)


def social_of(info):
    if not info.get("provider") or not info.get("unionid"):
        raise Fail("第三方账号信息不完整")
    found = store.where("socials", provider=info["provider"], unionid=info["unionid"])
    return found[0] if found else None


@route("POST", "auth/v1/login/social")
@route("POST", "auth/v1/social/bind_mobile")
@route("POST", V + "account/auth/social/bind_mobile")
def social_login(req):
    """Signs in the user a social account is bound to. With social_info and mobile_info (BindMobileActivity)
    it first binds the social account to that mobile's user, who is made if the mobile has none."""
    info = req.b("social_info") or req.body
    social = social_of(info)
    if req.b("mobile_info"):
        mobile = mobile_info(req)
        user = user_of(mobile) or new_user(mobile)
        if social:
            social["user_id"] = user["id"]
        else:
            social = store.insert("socials", {"user_id": user["id"], "provider": info["provider"],
                                              "unionid": info["unionid"], "openid": info.get("openid")})
    if not social:
        raise Fail("请先绑定手机号", BIND_MOBILE)
    return signed_in(store.find("users", social["user_id"], what="用户"))


SUMMARY = ("id", "uuid", "mobile", "nickname", "face", "sex", "env_tag", "alias", "address", "birthday",
           "school_code", "school_name", "school_uuid", "now_major", "num", "reg_time", "last_login")
PROFILE = ("school_uuid", "school_name", "school_code", "realname", "nickname", "mobile", "sex", "birthday",
           "face", "email", "now_major")


@route("GET", V + "account/auth/login_info")
def login_info(req):
    user = req.need_user()
    return {k: user.get(k) for k in SUMMARY if k in user}


@route("GET", V + "account/auth/user/info")
def user_info(req):
    user = req.need_user()
    return {k: user.get(k) for k in PROFILE}


@route("POST", V + "account/auth/user/validate")
def send_new_mobile_code(req):
    """ModifyPhoneActivity's code, sent to the new mobile."""
    req.need_user()
    mobile = valid_mobile(req.b("mobile"))
    if user_of(mobile):
        raise Fail("该手机号已绑定其他账号")
    send_code(mobile)
    return {}


@route("PUT", V + "account/auth/user/info")
def change_mobile(req):
    """The phone change (a mobile with its code); other changes go on to the profile's handler (mine.py)."""
    if req.b("code") is None:
        own = next(p.pattern for m, p, h in ROUTES if h is change_mobile)
        others = [h for m, p, h in ROUTES if m == "PUT" and p.pattern == own and h is not change_mobile]
        if not others:
            raise Fail("接口不存在", NOT_FOUND)
        return others[0](req)
    user = req.need_user()
    mobile = valid_mobile(req.b("mobile"))
    if user_of(mobile):
        raise Fail("该手机号已绑定其他账号")
    take_code(mobile, req.b("code"))
    user["mobile"] = mobile
    return user_info(req)


@route("POST", V + "account/user/logoff/")
def log_off(req):
    """The account, its social bindings and its sessions are gone; the mobile may register anew."""
    user = req.need_user()
    if req.b("mobile") != user["mobile"]:
        raise Fail("请使用当前账号绑定的手机号")
    take_code(user["mobile"], req.b("code"))
    for social in store.where("socials", user_id=user["id"]):
        store.delete("socials", social)
    for token in [t for t, uid in store.tokens.items() if uid == user["id"]]:
        store.sign_out(token)
    store.delete("users", user)
    return None


@route("POST", V + "event/track/new/")
def upload_events(req):
    user = req.user
    events = [e for e in req.b("events") or [] if isinstance(e, dict)]
    for event in events:
        store.insert("analytics_events", dict(event, user_id=user and user["id"], received=now()))
    ids = [e.get("id") or None for e in events]
    return {"event_ids": ids, "accepted_count": len(ids) - ids.count(None), "failed_count": ids.count(None)}
