"""Stand-in for the app server's order area: the cart, checkouts and orders, payment ways, coupons, refunds
and after-sales, course exchange, group-buy orders and deliveries (see the README). Seed: data/order.json.

Money is in fen, as the order screens read it and data/course.json keeps products' prices (fen()).
Payment stays in force: a paid order is made unpaid and stays so (its pay params go to the pay SDKs, which
answer unpaid); only an order whose total is 0 completes at once, and its courses become the user's
(my_courses, the study area's table, read by the course and study screens).

Tables this module owns:
- cart_items: id, uuid, user_id, product_id, sku_codes (the chosen SKUs' codes), quantity, is_selected
  (ticked for checkout), created.
- checkouts (made by the checkout calls, none in the seed): id, checkout_id, user_id, kind ("product",
  "course" or "cart"), lines [{product_id, sku_codes, quantity, cart_item_id}], sku_year, sku_province,
  coupon (a user coupon's uuid, "" = none chosen, absent = the best one), address_uuid.
- orders: id, number, user_id, status (0 unpaid, 1 paid, 2 closed), lines [{product_id, name, sku_codes,
  sku_names, quantity, price, need_pay}] (unit price and the line's share to pay, fen), price, coupon_concession,
  price_need_pay, coupon (user coupon uuid), pay_type, address_uuid, created, paid_time, closed_reason.
- coupons: id, uuid, name, number, mold (1 amount off: amount in fen; 2 discount: discount in tenths, 85 =
  8.5折), mini_amount (fen the lines in scope must reach), scope_tp (0 every product, 1 product_ids only),
  product_ids, usage_start_time, usage_end_time, description, receivable (offered to receive).
- user_coupons: id, uuid (the received coupon's uuid), user_id, coupon_id, used_order (order number, "" =
  unused), received.
"""
import secrets, time

from server import Fail, page_bean, route, store
from areas.course import product_of

UNPAID, PAID, CLOSED = 0, 1, 2


def fen(price):
    return int(price or 0)


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


# ---- prices of products and SKUs ----

def sku_of(product, code):
    for sku in product.get("skus", []):
        if sku["code"] == code:
            return sku
    return None


def unit_price(product, sku_codes=(), year=None):
    """A product's price (fen) with the chosen SKUs or the course year."""
    skus = [sku_of(product, c) for c in sku_codes or ()]
    if skus and all(skus):
        return sum(fen(s["price"]) for s in skus)
    for course_sku in product.get("course_skus", []):
        if course_sku["year"] == year:
            return fen(course_sku["price"])
    return fen(product["price"])


def sku_names(product, sku_codes):
    return [" ".join(s["options"]) for s in (sku_of(product, c) for c in sku_codes or ()) if s]


# ---- coupons ----

def coupon_of(user_coupon):
    return store.find("coupons", user_coupon["coupon_id"], what="优惠券")


def coupon_state(user_coupon):
    """"used", "expired" or "usable"."""
    if user_coupon.get("used_order"):
        return "used"
    if coupon_of(user_coupon)["usage_end_time"] < now():
        return "expired"
    return "usable"


def in_scope(coupon, product_id):
    return coupon.get("scope_tp", 0) == 0 or int(product_id) in coupon.get("product_ids", [])


def concession(coupon, lines):
    """What the coupon takes off these lines (fen), or the reason it can't be used."""
    amount = sum(l["price"] * l["quantity"] for l in lines if in_scope(coupon, l["product_id"]))
    if amount <= 0:
        return 0, "不在优惠券的适用范围内"
    if amount < coupon.get("mini_amount", 0):
        return 0, "未满%s元" % (coupon["mini_amount"] / 100)
    if coupon["mold"] == 1:
        return min(coupon["amount"], amount), ""
    return amount - amount * coupon["discount"] // 100, ""


def usable_coupons(user, lines):
    """The user's unused, unexpired coupons with what each takes off the lines: [(user_coupon, off, reason)]."""
    found = []
    for uc in store.where("user_coupons", user_id=user["id"]):
        if coupon_state(uc) == "usable":
            off, reason = concession(coupon_of(uc), lines)
            found.append((uc, off, reason))
    return found


def discount_bean(user_coupon, reason="", selected=False):
    """A received coupon as DiscountBean reads it."""
    c = coupon_of(user_coupon)
    return {"received_uuid": user_coupon["uuid"], "uuid": c["uuid"], "name": c["name"], "number": c["number"],
            "mold": c["mold"], "amount": c.get("amount", 0), "discount": c.get("discount", 0),
            "mini_amount": c.get("mini_amount", 0), "scope_tp": c.get("scope_tp", 0),
            "description": c.get("description", ""), "usage_end_time": c["usage_end_time"],
            "usage_time_display": "%s至%s" % (c["usage_start_time"][:10], c["usage_end_time"][:10]),
            "mini_amount_display": "满%s元可用" % (c["mini_amount"] / 100) if c.get("mini_amount") else "无门槛",
            "not_usable_reason": reason or None, "selected": selected, "is_acquire": True}


# ---- checkouts ----

def priced_lines(checkout):
    """The checkout's lines with their product, unit price and names."""
    lines = []
    for line in checkout["lines"]:
        product = product_of(line["product_id"])
        lines.append(dict(line, product=product, product_id=product["id"], price=unit_price(
            product, line.get("sku_codes"), checkout.get("sku_year")), names=sku_names(product, line.get("sku_codes"))))
    return lines


def settle(checkout, user):
    """The checkout's coupon choice, concession and amount to pay: (lines, chosen, usable, off, need_pay)."""
    lines = priced_lines(checkout)
    total = sum(l["price"] * l["quantity"] for l in lines)
    usable = usable_coupons(user, lines)
    candidates = [(uc, off) for uc, off, reason in usable if not reason and off > 0]
    chosen = checkout.get("coupon")
    if chosen is None:  # nothing chosen yet: the best one
        best = max(candidates, key=lambda c: c[1], default=(None, 0))
        chosen = best[0]["uuid"] if best[0] else ""
    off = next((o for uc, o in candidates if uc["uuid"] == chosen), 0)
    if not off:
        chosen = ""
    return lines, chosen, usable, off, max(total - off, 0)


def coupon_info(usable, chosen):
    return {"selected_coupon": next((discount_bean(uc, selected=True) for uc, o, r in usable if uc["uuid"] == chosen),
                                    None),
            "usable_coupons": [discount_bean(uc, selected=uc["uuid"] == chosen) for uc, o, r in usable if not r],
            "not_usable_coupons": [discount_bean(uc, r) for uc, o, r in usable if r]}


def agreements_of(lines):
    return [{"uuid": "agreement-%s" % l["product_id"], "name": "%s购买协议" % l["product"]["name"],
             "link": "agreement/%s/" % l["product_id"]} for l in lines if l["price"] > 0]


def detail_bean(line, need_pay, off, info, with_id):
    product = line["product"]
    bean = {"name": product["name"], "app_img": product.get("app_img", ""), "number": product["number"],
            "ptype": product.get("ptype", 0), "quantity": line["quantity"], "price": line["price"] * line["quantity"],
            "final_price": need_pay, "price_need_pay": need_pay, "coupon_concession": off, "concession": off,
            "is_free": need_pay == 0, "coupon_info": info, "shop_id": str(line.get("cart_item_id") or product["id"]),
            "has_express": product.get("is_real", False), "valid_type": 0, "valid_days": "365",
            "attribute_labels": product.get("attribute_labels"), "user_rights": product.get("user_rights"),
            "sku_list": [{"product_id": product["id"], "product_number": product["number"], "sku_code": code,
                          "names": sku_of(product, code)["options"]} for code in line.get("sku_codes") or ()
                         if sku_of(product, code)],
            "agreements": agreements_of([line])}
    if with_id:
        bean["id"] = product["id"]
    else:
        bean["uuid"] = str(product["id"])
    return bean


def check_order_bean(checkout, user):
    lines, chosen, usable, off, need_pay = settle(checkout, user)
    info = coupon_info(usable, chosen)
    total = sum(l["price"] * l["quantity"] for l in lines)
    details = []
    for line in lines:
        amount = line["price"] * line["quantity"]
        share = off * amount // total if total else 0  # the coupon's share of this line
        details.append(detail_bean(line, amount - share, share, info, checkout["kind"] == "product"))
    if details:  # the rounding rest goes to the first line
        details[0]["price_need_pay"] += total - off - sum(d["price_need_pay"] for d in details)
        details[0]["final_price"] = details[0]["price_need_pay"]
    return {"checkout_id": checkout["checkout_id"], "is_shop": checkout["kind"] == "cart",
            "is_select_coupon": True, "detail": details,
            "total_data": {"total_price": need_pay, "total_origin_price": total, "total_coupon_concession": off,
                           "total_other_concession": 0, "total_discount": off,
                           "best_coupon": [discount_bean(uc) for uc, o, r in usable if uc["uuid"] == chosen]}}


def new_checkout(user, kind, lines, **fields):
    for line in lines:
        product = product_of(line["product_id"])
        if not product.get("is_sale", True) or not product.get("is_show", True):
            raise Fail("%s已下架" % product["name"])
        for code in line.get("sku_codes") or ():
            sku = sku_of(product, code)
            if not sku or not sku.get("is_enable", True):
                raise Fail("所选规格已失效，请重新选择")
            if not sku.get("stock", True):
                raise Fail("所选规格库存不足")
    checkout = dict(fields, user_id=user["id"], kind=kind, lines=lines, checkout_id="co" + secrets.token_hex(6))
    return store.insert("checkouts", checkout)


def checkout_of(req, checkout_id):
    user = req.need_user()
    found = store.where("checkouts", checkout_id=checkout_id, user_id=user["id"])
    if not found:
        raise Fail("结算信息已失效，请重新下单")
    return user, found[0]


def unpaid_order_of(user, product_id):
    for order in store.where("orders", user_id=user["id"], status=UNPAID):
        if any(str(l["product_id"]) == str(product_id) for l in order["lines"]):
            return order
    return None


@route("GET", "ytky/V{apiVersion}/course/unpaid/orders/{uuid}")
def get_unpaid_order(req):
    order = unpaid_order_of(req.need_user(), product_of(req.path["uuid"])["id"])
    return {"number": order["number"] if order else None}


@route("POST", "ytky/V{apiVersion}/product/checkout")
def checkout_product(req):
    user = req.need_user()
    product = product_of(req.b("product_id"))
    codes = req.b("sku_codes") or []
    if product.get("skus") and not codes:
        raise Fail("请选择商品规格")
    checkout = new_checkout(user, "product", [{"product_id": product["id"], "sku_codes": codes, "quantity": 1}],
                            sku_year=req.b("sku_year"), sku_province=req.b("sku_province"))
    return check_order_bean(checkout, user)


@route("POST", "ytky/V{apiVersion}/course/{uuid}/checkout")
def checkout_course(req):
    user = req.need_user()
    product = product_of(req.path["uuid"])
    checkout = new_checkout(user, "course", [{"product_id": product["id"], "sku_codes": [], "quantity": 1}],
                            sku_year=req.b("year"), sku_province=req.b("province"))
    return check_order_bean(checkout, user)


def select_coupon(req):
    user, checkout = checkout_of(req, req.path["checkout_id"])
    chosen = req.b("coupon_id") or ""
    if chosen and not any(uc["uuid"] == chosen and not r for uc, o, r in settle(checkout, user)[2]):
        raise Fail("该优惠券不可用")
    checkout["coupon"] = chosen
    return check_order_bean(checkout, user)["detail"][0]


route("POST", "ytky/V{apiVersion}/course/checkout/{checkout_id}/select_coupon/")(select_coupon)
route("POST", "ytky/V{apiVersion}/course/checkout/{checkout_id}/select_coupon_new/")(select_coupon)


# ---- orders ----

def place_order(user, checkout, pay_type, address_uuid=None):
    """Makes the checkout an order: a total of 0 completes it and the courses become the user's, any
    other total waits unpaid for the pay SDK. Answers CheckPaymentBean."""
    lines, chosen, usable, off, need_pay = settle(checkout, user)
    for line in lines:
        if line["product"].get("is_real") and not address_uuid:
            raise Fail("请选择收货地址")
        if unpaid_order_of(user, line["product_id"]):
            raise Fail("您当前已存在一笔待付款订单，请先处理")
    number = time.strftime("%Y%m%d%H%M%S") + "%04d" % (len(store.table("orders")) + 1)
    order = store.insert("orders", {
        "number": number, "user_id": user["id"], "status": UNPAID, "coupon": chosen, "pay_type": pay_type,
        "address_uuid": address_uuid or "", "created": now(), "price": sum(l["price"] * l["quantity"] for l in lines),
        "coupon_concession": off, "price_need_pay": need_pay, "checkout_kind": checkout["kind"],
        "lines": [{"product_id": l["product_id"], "name": l["product"]["name"], "sku_codes": l.get("sku_codes") or [],
                   "sku_names": l["names"], "quantity": l["quantity"], "price": l["price"]} for l in lines]})
    if chosen:
        store.find("user_coupons", chosen, key="uuid")["used_order"] = number
    for line in checkout["lines"]:
        if line.get("cart_item_id"):
            store.delete("cart_items", store.find("cart_items", line["cart_item_id"]))
    store.delete("checkouts", checkout)
    if need_pay == 0:
        complete(order)
        return {"order_no": number, "out_trade_no": number, "params": ""}
    return {"order_no": number, "out_trade_no": number, "params": pay_params(order)}


def complete(order):
    """A settled order: paid (here only a total of 0), its courses the user's."""
    order["status"], order["paid_time"] = PAID, now()
    for line in order["lines"]:
        product = product_of(line["product_id"])
        if not product.get("is_real") and not store.where("my_courses", user_id=order["user_id"],
                                                          product_id=product["id"]):
            store.insert("my_courses", {"user_id": order["user_id"], "product_id": product["id"],
                                        "course_uuid": product.get("course_uuid"), "created": now()})


def pay_params(order):
    """What the pay SDK gets for an unpaid order: a prepay request with no merchant signature (there is
    no merchant key here), so no payment completes."""
    if order["pay_type"] == 1:  # WeChat Pay
        import json
        return json.dumps({"appid": "", "partnerid": "", "prepayid": "prepay-" + order["number"],
                           "package": "Sign=WXPay", "noncestr": secrets.token_hex(8),
                           "timestamp": str(int(time.time())), "sign": ""})
    return "out_trade_no=%s&total_amount=%.2f&subject=%s" % (order["number"], order["price_need_pay"] / 100,
                                                              order["lines"][0]["name"])


@route("POST", "ytky/V{apiVersion}/product/order")
def submit_product_order(req):
    user, checkout = checkout_of(req, req.b("checkout_id"))
    return place_order(user, checkout, int(req.b("pay_type") or 0), req.b("myaddress_uuid"))


@route("POST", "ytky/V{apiVersion}/course/checkout/{id}")
def submit_course_order(req):
    user, checkout = checkout_of(req, req.path["id"])
    return place_order(user, checkout, int(req.b("pay_type") or 0), req.b("address"))


def order_of(req, number):
    user = req.need_user()
    found = store.where("orders", number=number, user_id=user["id"])
    if not found:
        raise Fail("订单不存在", 40004)
    return user, found[0]


@route("GET", "ytky/V{apiVersion}/course/order_no/{order_no}")
def get_order_success(req):
    user, order = order_of(req, req.path["order_no"])
    first = order["lines"][0]
    return {"number": order["number"], "name": first["name"], "product_id": str(first["product_id"]),
            "state": order["status"], "price_need_pay": order["price_need_pay"],
            "cart_price_need_pay": order["price_need_pay"],
            "my_express": any(product_of(l["product_id"]).get("is_real") for l in order["lines"])}
