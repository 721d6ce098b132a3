"""Stand-in for the app server's account endpoints (auth/v1/... and ytky/.../account/auth/...): SMS codes,
sign-in and the signed-in user's summary. Seed: data/account.json (users)."""
import random, time

from server import Fail, route, store

CODE_LIFETIME = 300  # seconds an SMS code stays valid
codes = {}  # mobile -> (code, time it was made)


def take_code(mobile, code):
    """Checks the SMS code last sent to mobile; a code is used once."""
    sent = codes.get(mobile)
    if not sent or sent[0] != code:
        raise Fail("验证码错误")
    if time.time() - sent[1] > CODE_LIFETIME:
        raise Fail("验证码已过期，请重新获取")
    del codes[mobile]


def signed_in(user):
    return {"access_token": store.sign_in(user)}


@route("POST", "auth/v1/sms/code")
def send_sms_code(req):
    mobile = req.b("mobile") or ""
    if len(mobile) != 11 or not mobile.isdigit():
        raise Fail("请输入正确的手机号")
    code = "%06d" % random.randrange(1000000)
    codes[mobile] = (code, time.time())
    print("sms code for %s: %s" % (mobile, code), flush=True)
    return None


@route("POST", "auth/v1/login/sms")
def login_with_sms(req):
    mobile = req.b("mobile") or ""
    take_code(mobile, req.b("code"))
    users = store.where("users", mobile=mobile)
    # A mobile that has no account yet gets one at its first sign-in.
    user = users[0] if users else store.insert("users", {
        "uuid": "u-" + mobile, "mobile": mobile, "nickname": "用户" + mobile[-4:], "face": "", "sex": 0, "env_tag": "",
        "reg_time": time.strftime("%Y-%m-%d %H:%M:%S")})
    return signed_in(user)


@route("POST", "auth/v1/login/password")
def login_with_password(req):
    users = store.where("users", mobile=req.b("mobile") or "")
    if not users or not users[0].get("password") or users[0]["password"] != req.b("password"):
        raise Fail("手机号或密码错误")
    return signed_in(users[0])


SUMMARY = ("id", "uuid", "mobile", "nickname", "face", "sex", "env_tag", "alias", "address", "birthday",
           "school_code", "school_name", "school_uuid", "now_major", "num", "reg_time", "last_login")


@route("GET", "ytky/V{apiVersion}/account/auth/login_info")
def login_info(req):
    user = req.need_user()
    return {k: user.get(k) for k in SUMMARY if k in user}
