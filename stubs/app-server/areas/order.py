"""Stand-in for the app server's order area: the cart, checkouts and orders, payment ways, coupons, refunds
and after-sales, course exchange and group-buy orders (see the README). Seed: data/order.json.

Money is in fen, as the order screens read it and data/course.json holds it.
Payment stays in force: a paid order is made unpaid and stays so (its pay params go to the pay SDKs, which
answer unpaid); only an order whose total is 0 completes at once, and its courses become the user's
(my_courses, the study area's table, read by the course and study screens), a tour its tour service (services).

Tables this module owns:
- cart_items: id, uuid, user_id, product_id, sku_codes (the chosen SKUs' codes), quantity, is_selected
  (ticked for checkout), created.
- checkouts (made by the checkout calls, none in the seed): id, checkout_id, user_id, kind ("product",
  "course" or "cart"), lines [{product_id, sku_codes, quantity, cart_item_id}], sku_year, sku_province,
  address_uuid (the address the confirmation chose),
  coupon (a user coupon's uuid, "" = none chosen, absent = the best one).
- orders (one a product; a checkout's orders are paid together under "parent"): id, number, parent,
  user_id, status (AppConstant.ORDER_STATUS codes below), product_id, name, sku_codes, sku_names, quantity,
  price (the line's), coupon_concession, price_need_pay, coupon, pay_type (0 Alipay, 1 WeChat), address_uuid,
  created, expiry (pay deadline, epoch seconds; a seed's unpaid order gets one from the server's start),
  paid_time, received_time, closed_reason, after_sale (a return under way), express [OrderDetailExpressBean].
- coupons: id, uuid, name, number, mold (1 amount off: amount in fen; 2 discount: discount in tenths, 85 =
  8.5折), mini_amount (fen the lines in scope must reach), scope_tp (0 every product; 1, 3 product_ids;
  2 the one product in product_ids), usage_start_time, usage_end_time (a seed's coupon with usage_days instead
  ends that many days after the server's start), description, receivable.
- user_coupons: id, uuid (the received coupon's), user_id, coupon_id, used_order (the paying number, "" =
  unused), received.
- refunds (made by the service staff): id, uuid, order_number, status (1 waiting for the user, 2 refunding,
  3 refunded, 4 failed, 5 refused), biz_id, created, confirm_time, channel, deductions [{mold, label,
  price}], reason, reason_detail, expired_time; refund_reasons: code, msg; cancel_reasons: uuid, name,
  category (1 asks for a written reason).
- course_exchanges (proposed by the staff for a paid course order): id, uuid, order_number, new_product_id,
  status, status_text, user_status ("UNCONFIRMED", "CONFIRMED", "REJECTED"), expiration, deductions
  [{fee, label, type}], confirmed_at, reject_reason.
- group_orders (the user's joined groups): id, uuid, item_uuid, user_id, product_id, order_number,
  group_price, grouped_num, joined_num, start_time (a seed's gathering group starts with the server),
  time_limit (hours).
- pay_ways: name, value, desc, min_amount (the order total from which it is offered), tags;
  customer_service: qw_id, service_link.
The product detail (areas/course.py) is answered with the coupons that the signed-in user can receive for it.
A tour (the service area's tour_activities and tours) is checked out as course/{activity uuid}/checkout with the
tour's uuid as yanxue_tour_id; its lines and orders hold the tour's uuid as product_id (see product_of).
"""
import json, secrets, time

from server import Fail, NOT_FOUND, page_bean, route, store
import areas.course as course
from areas.course import course_item
from areas.main import serve

# the app's order statuses (AppConstant.ORDER_STATUS)
UNPAID, POSTING, PAID, SUCCESS, CANCEL, CLOSE, REFUNDING, REFUND_SUCCESS, CHANGE_COURSE = 0, 2, 3, 4, 5, 6, 12, 18, 19


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


# ---- prices of products and SKUs ----

def product_of(address):
    """A product by its id or course uuid, or a tour date by its uuid, sold as a product of its activity."""
    found = store.where("tours", uuid=str(address))
    if not found:
        return course.product_of(address)
    tour = found[0]
    activity = store.find("tour_activities", tour["activity_id"], what="研学活动")
    return {"id": tour["uuid"], "number": activity["number"], "name": activity["name"], "price": tour["price"],
            "app_img": activity.get("app_img_url", ""), "ptype": 0, "tour": tour, "activity": activity,
            "is_sale": tour.get("is_sale", True) and tour.get("stock", 0) > 0 and activity.get("is_enable", True)}


def sku_of(product, code):
    for sku in product.get("skus", []):
        if sku["code"] == code:
            return sku
    return None


def unit_price(product, sku_codes=(), year=None):
    """A product's price (fen) with the chosen SKUs or the course year."""
    skus = [sku_of(product, c) for c in sku_codes or ()]
    if skus and all(skus):
        return sum(s["price"] for s in skus)
    for course_sku in product.get("course_skus", []):
        if course_sku["year"] == year:
            return course_sku["price"]
    return product["price"]


def sku_names(product, sku_codes):
    return [" ".join(s["options"]) for s in (sku_of(product, c) for c in sku_codes or ()) if s]


# ---- coupons ----

for seed in store.table("coupons"):
    if "usage_days" in seed:
        seed.setdefault("usage_end_time", time.strftime(
            "%Y-%m-%d %H:%M:%S", time.localtime(time.time() + seed["usage_days"] * 86400)))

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
    """Scope 0: every product; 1 and 3: the listed products; 2: the one product."""
    return coupon.get("scope_tp", 0) == 0 or str(product_id) in map(str, coupon.get("product_ids", []))


def concession(coupon, lines):
    """What the coupon takes off these lines (fen), or the reason it can't be used."""
    amount = sum(l["price"] * l["quantity"] for l in lines if in_scope(coupon, l["product_id"]))
    if amount <= 0:
        return 0, "不在优惠券的适用范围内"
    if amount < coupon.get("mini_amount", 0):
        return 0, "未满%g元" % (coupon["mini_amount"] / 100)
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
            "mini_amount_display": "满%g元可用" % (c["mini_amount"] / 100) if c.get("mini_amount") else "无门槛",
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
    best = max(((uc, o) for uc, o, r in usable if not r and o > 0), key=lambda c: c[1], default=None)
    return {"recommend_coupon": {"uuid": best[0]["uuid"], "concession": best[1]} if best else None,
            "selected_coupon": next((discount_bean(uc, selected=True) for uc, o, r in usable if uc["uuid"] == chosen),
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
    if product.get("tour"):
        tour, activity = product["tour"], product["activity"]
        bean.update(is_new_yanxue=True, yanxue_goods={k: activity.get(k) for k in (
            "uuid", "name", "background_image_url", "days_and_nights", "gathering_city", "target_people")},
            yanxue_tour={"uuid": tour["uuid"], "name": tour["name"], "price": tour["price"],
                         "date_range": "%s至%s" % (tour["start_date"], tour["end_date"])})
    if with_id:
        bean["id"] = product["id"]
    else:
        bean["uuid"] = str(product["id"])
    return bean


def shares(lines, chosen, off):
    """The coupon's concession split over the lines it applies to, in proportion to their amounts (the
    rounding rest on the first of them): one figure a line."""
    coupon = coupon_of(store.find("user_coupons", chosen, key="uuid")) if chosen else None
    amounts = [l["price"] * l["quantity"] if coupon and in_scope(coupon, l["product_id"]) else 0 for l in lines]
    total = sum(amounts)
    parts = [off * a // total if total else 0 for a in amounts]
    if total:
        parts[next(i for i, a in enumerate(amounts) if a)] += off - sum(parts)
    return parts


def check_order_bean(checkout, user):
    lines, chosen, usable, off, need_pay = settle(checkout, user)
    info = coupon_info(usable, chosen)
    total = sum(l["price"] * l["quantity"] for l in lines)
    details = [detail_bean(line, line["price"] * line["quantity"] - share, share, info, checkout["kind"] == "product")
               for line, share in zip(lines, shares(lines, chosen, off))]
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
    if kind != "cart":  # a product's checkout recommends the best coupon; the cart's takes it, as its total did
        checkout["coupon"] = ""
    return store.insert("checkouts", checkout)


def checkout_of(req, checkout_id):
    user = req.need_user()
    found = store.where("checkouts", checkout_id=checkout_id, user_id=user["id"])
    if not found:
        raise Fail("结算信息已失效，请重新下单")
    return user, found[0]


def unpaid_order_of(user, product_id):
    for order in store.where("orders", user_id=user["id"], product_id=product_id):
        if close_if_expired(order)["status"] == UNPAID:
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
    product = product_of(req.b("yanxue_tour_id") or req.path["uuid"])
    if product.get("tour") and product["activity"]["uuid"] != req.path["uuid"]:
        raise Fail("团期不存在", NOT_FOUND)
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


def change_address(req, checkout_id):
    """A checkout's shipping address changed on the confirmation: the checkout as it now stands."""
    user, checkout = checkout_of(req, checkout_id)
    if not store.where("addresses", uuid=req.b("address_id") or "", user_id=user["id"]):
        raise Fail("收货地址不存在")
    checkout["address_uuid"] = req.b("address_id")
    return check_order_bean(checkout, user)


@route("POST", "ytky/V{apiVersion}/course/checkout/{checkout_id}/modify_address/")
def modify_checkout_address(req):
    return change_address(req, req.path["checkout_id"])["detail"][0]


@route("POST", "ytky/V{apiVersion}/shopping_trolley/modify_address")
def modify_cart_address(req):
    return change_address(req, req.b("checkout_id"))


# ---- orders ----

STATUS_TEXT = {UNPAID: "待付款", POSTING: "待收货", PAID: "待发货", SUCCESS: "交易成功", CANCEL: "已取消",
               CLOSE: "交易关闭", REFUNDING: "退款中", REFUND_SUCCESS: "退款成功", CHANGE_COURSE: "换课中"}
PAY_WINDOW = 30 * 60  # seconds an unpaid order waits for its payment


def order_no():
    return time.strftime("%Y%m%d%H%M%S") + "%04d" % (len(store.table("orders")) + 1)


def place_order(user, checkout, pay_type, address_uuid=None):
    """Makes the checkout one order per line, paid together under one number: a total of 0 completes
    them and their courses become the user's, any other total waits unpaid for the pay SDK.
    Answers CheckPaymentBean."""
    lines, chosen, usable, off, need_pay = settle(checkout, user)
    for line in lines:
        if line["product"].get("is_real") and not address_uuid:
            raise Fail("请选择收货地址")
        if unpaid_order_of(user, line["product_id"]):
            raise Fail("您当前已存在一笔待付款订单，请先处理")
    if address_uuid and not store.where("addresses", uuid=address_uuid, user_id=user["id"]):
        raise Fail("收货地址不存在")
    parent = order_no()
    orders = []
    for i, (line, share) in enumerate(zip(lines, shares(lines, chosen, off))):
        amount = line["price"] * line["quantity"]
        orders.append(store.insert("orders", {
            "number": parent if len(lines) == 1 else "%s%02d" % (parent, i + 1), "parent": parent,
            "user_id": user["id"], "status": UNPAID, "product_id": line["product_id"], "name": line["product"]["name"],
            "sku_codes": line.get("sku_codes") or [], "sku_names": line["names"], "quantity": line["quantity"],
            "price": amount, "coupon_concession": share, "price_need_pay": amount - share,
            "coupon": chosen if share else "", "pay_type": pay_type, "address_uuid": address_uuid or "",
            "created": now(), "expiry": int(time.time()) + PAY_WINDOW}))
    if chosen:
        store.find("user_coupons", chosen, key="uuid")["used_order"] = parent
    for line in checkout["lines"]:
        if line.get("cart_item_id"):
            store.delete("cart_items", store.find("cart_items", line["cart_item_id"]))
    store.delete("checkouts", checkout)
    if need_pay == 0:
        for order in orders:
            complete(order)
        return {"order_no": parent, "out_trade_no": parent, "params": ""}
    return {"order_no": parent, "out_trade_no": parent, "params": pay_params(orders, pay_type)}


def complete(order):
    """A settled order (here only one with nothing to pay): goods wait to be shipped, courses are done
    and the user's."""
    product = product_of(order["product_id"])
    order["status"], order["paid_time"] = (PAID if product.get("is_real") else SUCCESS), now()
    if product.get("tour"):
        store.insert("services", tour_service(order, product["tour"]))
    elif not product.get("is_real") and not store.where(
            "my_courses", user_id=order["user_id"], product_id=product["id"]):
        store.insert("my_courses", {"user_id": order["user_id"], "product_id": product["id"],
                                    "course_uuid": product.get("course_uuid"), "created": now()})


def tour_service(order, tour):
    """A bought tour's service (the service area's services, server_type "YX"): its three stages' steps, none
    done yet; the user's own info is open, the staff open the others."""
    uuid, user = "sv" + secrets.token_hex(5), store.find("users", order["user_id"])
    steps = [[("register_userinfo", "个人信息"), ("contract", "服务合同"), ("register_trip", "往返行程"), ("resource", "团书")],
             [("trip_show", "研学行程")], [("questionnaire", "满意度调查"), ("summarize", "活动回顾")]]
    return {"uuid": uuid, "user_id": user["id"], "server_type": "YX", "status": 1, "tour_id": tour["id"],
            "number": order["number"], "customer_name": user.get("nickname", ""),
            "stages": [[{"uuid": "%s-%d-%d" % (uuid, s, i), "step_type": kind, "step_name": name,
                         "is_enable": kind == "register_userinfo"} for i, (kind, name) in enumerate(stage)]
                       for s, stage in enumerate(steps)]}


def pay_params(orders, pay_type):
    """What the pay SDK gets for unpaid orders: a prepay request without a merchant signature (there is
    no merchant key here), so no payment completes."""
    number, amount = orders[0].get("parent") or orders[0]["number"], sum(o["price_need_pay"] for o in orders)
    if pay_type == 1:  # WeChat Pay
        return json.dumps({"appid": "", "partnerid": "", "prepayid": "prepay-" + number, "package": "Sign=WXPay",
                           "noncestr": secrets.token_hex(8), "timestamp": str(int(time.time())), "sign": ""})
    return "out_trade_no=%s&total_amount=%.2f&subject=%s" % (number, amount / 100, orders[0]["name"])


@route("POST", "ytky/V{apiVersion}/product/order")
def submit_product_order(req):
    user, checkout = checkout_of(req, req.b("checkout_id"))
    return place_order(user, checkout, int(req.b("pay_type") or 0), req.b("myaddress_uuid"))


@route("POST", "ytky/V{apiVersion}/course/checkout/{id}")
def submit_course_order(req):
    user, checkout = checkout_of(req, req.path["id"])
    return place_order(user, checkout, int(req.b("pay_type") or 0), req.b("address"))


def close_if_expired(order):
    """An unpaid order past its pay window closes, and its coupon is the user's to use again (a seed's
    unpaid order has its window from the server's start)."""
    order.setdefault("expiry", int(time.time()) + PAY_WINDOW)
    if order["status"] == UNPAID and order["expiry"] < time.time():
        close(order, CLOSE)
    return order


def close(order, status, reason=""):
    """Cancels or closes an unpaid order; once all the orders paid together are, their coupon is free again."""
    order.update(status=status, closed_reason=reason)
    paid_together = order.get("parent") or order["number"]
    if all(o["status"] in (CANCEL, CLOSE) for o in store.where("orders", parent=paid_together)):
        for uc in store.where("user_coupons", used_order=paid_together):
            uc["used_order"] = ""


def orders_of(user):
    return sorted((close_if_expired(o) for o in store.where("orders", user_id=user["id"])),
                  key=lambda o: o["created"], reverse=True)


def order_of(req, number):
    user = req.need_user()
    for order in store.where("orders", user_id=user["id"]):
        if number in (order["number"], order.get("sub_number")):
            return user, close_if_expired(order)
    raise Fail("订单不存在", NOT_FOUND)


def goods_actions(order, product):
    """The buttons a goods order offers (OrderButtonType codes)."""
    status = order["status"]
    if status == UNPAID:
        return [1, 3]
    if order.get("after_sale"):
        return [9, 11]
    if status == PAID:
        return [2, 4, 11]
    if status == POSTING:
        return [6, 7, 5]
    if status == SUCCESS:
        return [6, 5]
    return [11] if status in (REFUNDING, REFUND_SUCCESS) else []


def product_type(product):
    """A product's type as the orders name it (OrderProductType: 0 course, 1 commodity, 3 combination, 4 goods)."""
    return {2: 3, 3: 4}.get(product.get("ptype"), 0 if product.get("course_type") == "course" else 1)


def order_fields(order):
    """What the order list (OrderBean) and the detail (OrderDetailBean) share."""
    product = product_of(order["product_id"])
    exchange = next(iter(store.where("course_exchanges", order_number=order["number"])), None)
    is_goods = product.get("ptype") in (2, 3)
    return {
        "number": order["number"], "name": order["name"], "status": order["status"],
        "status_text": STATUS_TEXT.get(order["status"], ""), "price": order["price"],
        "price_need_pay": order["price_need_pay"], "concession": order["coupon_concession"],
        "coupon_concession": order["coupon_concession"], "quantity": order["quantity"],
        "product_id": str(product["id"]), "new_product_id": str(product["id"]),
        "new_product_number": product["number"], "course_number": product["number"],
        "new_product_type": product_type(product),
        "app_img": product.get("app_img", ""), "sku_names": order.get("sku_names", []),
        "pay_type": str(order.get("pay_type", 0)), "pay_type_display": ("微信支付" if order.get("pay_type") == 1 else "支付宝"),
        "pay_time": order.get("paid_time"), "expiry": order.get("expiry", 0) if order["status"] == UNPAID else 0,
        "has_refund": bool(store.where("refunds", order_number=order["number"])),
        "is_after_sale": bool(order.get("after_sale")), "is_real": product.get("is_real", False),
        "goods_actions": goods_actions(order, product) if is_goods else None,
        "has_express": 1 if order.get("express") else 0,
        "course_exchange": {"id": exchange["uuid"], "status": exchange["status"],
                            "need_user_confirm": exchange["user_status"] == "confirming"} if exchange else None,
        "valid_type": 0, "valid_days": "365", "user_rights": product.get("user_rights") or [],
        "is_new_yanxue": bool(product.get("tour")), "new_yanxue_info": tour_info(product),
        "yanxue_info": tour_info(product),
        "sub_number": order["number"] if order.get("parent", order["number"]) != order["number"] else None,
        "is_sub_order": order.get("parent", order["number"]) != order["number"]}


def tour_info(product):
    if not product.get("tour"):
        return None
    tour, activity = product["tour"], product["activity"]
    return {"gathering_city": activity.get("gathering_city"), "background_image_url": activity.get(
        "background_image_url"), "tour_info": "%s %s至%s" % (tour["name"], tour["start_date"], tour["end_date"])}


def order_bean(order):
    bean = order_fields(order)
    bean["deadline"] = time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(order.get("expiry", 0)))
    return bean


def address_bean(uuid):
    found = store.where("addresses", uuid=uuid)
    return {k: found[0].get(k) for k in ("uuid", "name", "mobile", "province", "city", "area", "location")} \
        if found else None


def order_detail_bean(order):
    bean = order_fields(order)
    product = product_of(order["product_id"])
    bean.update({"add_time": order["created"], "deadline": bean["expiry"] and time.strftime(
        "%Y-%m-%d %H:%M:%S", time.localtime(bean["expiry"])), "course_number": product["number"],
        "mycourse_uuid": product.get("course_uuid"), "attribute_labels": product.get("attribute_labels"),
        "orderaddress": address_bean(order.get("address_uuid")), "orderaddress_update": order["status"] == PAID,
        "express": [dict(e, trace_list=e.get("trace_list", [])) for e in order.get("express", [])],
        "latest_ship_text": (order.get("express") or [{}])[-1].get("status_text"), "post_fee": 0})
    service = next(iter(store.where("services", number=order["number"])), None)  # a bought tour's service
    bean["service_data"] = service and {"service_uuid": service["uuid"], "service_type": service["server_type"]}
    bean["sub_products"] = [sub_product_bean(order, product_of(i)) for i in product.get("bundle_product_ids", [])]
    return bean


def sub_product_bean(order, product):
    """A product that a bundle's order holds, as OrderDetailSubProductBean reads it."""
    return {"new_product_id": str(product["id"]), "name": product["name"], "app_img": product.get("app_img", ""),
            "new_product_number": product["number"], "course_number": product["number"],
            "new_product_type": product_type(product), "quantity": order["quantity"],
            "mycourse_uuid": product.get("course_uuid"), "user_rights": product.get("user_rights") or [],
            "valid_type": 0, "valid_days": "365"}


@serve("GET", "ytky/V{apiVersion}/course/order_no/{order_no}")
def get_order_success(req):
    user = req.need_user()
    number = req.path["order_no"]
    orders = [o for o in store.where("orders", user_id=user["id"]) if number in (o["number"], o.get("parent"))]
    if not orders:
        raise Fail("订单不存在", NOT_FOUND)
    if any(close_if_expired(o)["status"] in (UNPAID, CANCEL, CLOSE) for o in orders):
        raise Fail("订单尚未支付")
    paid = sum(o["price_need_pay"] for o in orders)
    products = [product_of(o["product_id"]) for o in orders]
    return {"number": number, "name": orders[0]["name"], "product_id": str(orders[0]["product_id"]),
            "state": orders[0]["status"], "price_need_pay": paid, "cart_price_need_pay": paid,
            "my_express": any(p.get("is_real") for p in products), "is_yanxue": any(p.get("tour") for p in products),
            "social": next((p["social"] for p in products if p.get("social")), None)}  # the course's study group


def status_filter(req):
    return {int(s) for s in (req.q("status") or "").split(",") if s.strip().lstrip("-").isdigit()}


@route("GET", "ytky/V{apiVersion}/course/myorder")
def list_orders(req):
    user = req.need_user()
    statuses = status_filter(req)
    orders = [o for o in orders_of(user) if not statuses or o["status"] in statuses]
    if req.q("is_evaluate") == "0":  # waiting for a review
        orders = [o for o in orders if not o.get("evaluated")]
    return page_bean(req, [order_bean(o) for o in orders])


@route("GET", "ytky/V{apiVersion}/product/refund/after_sales")
def list_after_sales(req):
    user = req.need_user()
    orders = [o for o in orders_of(user) if o.get("after_sale") or o["status"] in (REFUNDING, REFUND_SUCCESS)]
    return page_bean(req, [order_bean(o) for o in orders])


@route("GET", "ytky/V{apiVersion}/course/goods/order/red/count/")
def order_counts(req):
    orders = orders_of(req.need_user())

    def count(*statuses):
        return sum(1 for o in orders if o["status"] in statuses and not o.get("after_sale"))
    return {"no_paid_count": count(UNPAID), "wait_post_count": count(PAID), "post_count": count(POSTING),
            "after_sale_count": sum(1 for o in orders if o.get("after_sale") or o["status"] == REFUNDING),
            "quantity_evaluations_count": 0}


@route("GET", "ytky/V{apiVersion}/course/myorder/{number}")
def get_order_detail(req):
    return order_detail_bean(order_of(req, req.path["number"])[1])


@route("GET", "ytky/V{apiVersion}/product/suborder/detail/{number}")
def get_sub_order_detail(req):
    return order_detail_bean(order_of(req, req.path["number"])[1])


@route("GET", "ytky/V{apiVersion}/course/myorder/{number}/reasons")
def cancel_reasons(req):
    order_of(req, req.path["number"])
    return [{k: r[k] for k in ("uuid", "name", "category")} for r in store.table("cancel_reasons")]


@route("PUT", "ytky/V{apiVersion}/course/myorder/{number}")
def cancel_order(req):
    user, order = order_of(req, req.path["number"])
    if order["status"] != UNPAID:
        raise Fail("订单已支付或已关闭，不能取消")
    reason = store.find("cancel_reasons", req.b("cancel_reason"), key="uuid", what="取消原因")
    detail = (req.b("cancel_reason_detail") or "").strip()
    if reason.get("category") == 1 and not detail:
        raise Fail("请填写取消原因")
    close(order, CANCEL, detail or reason["name"])
    return None


@route("GET", "ytky/V{apiVersion}/course/payment/way/")
def payment_ways(req):
    user, order = order_of(req, req.q("number"))
    return [{"name": w["name"], "value": w["value"], "desc": w.get("desc"), "icon": w.get("icon", ""),
             "tags": w.get("tags", [])} for w in store.table("pay_ways")
            if order["price_need_pay"] >= w.get("min_amount", 0)]


@route("POST", "ytky/V{apiVersion}/course/myorder/{number}/pay")
def pay_order_again(req):
    user, order = order_of(req, req.path["number"])
    if order["status"] != UNPAID:
        raise Fail("订单已支付或已关闭", 50032 if order["status"] in (CANCEL, CLOSE) else 50033)
    pay_type = int(req.b("pay_type") or 0)
    if not any(w["value"] == pay_type for w in store.table("pay_ways")):
        raise Fail("暂不支持该支付方式")
    order["pay_type"] = pay_type
    return {"order_no": order["number"], "out_trade_no": order["number"], "params": pay_params([order], pay_type)}


@route("POST", "ytky/V{apiVersion}/product/confirm-receipt")
def confirm_receipt(req):
    user, order = order_of(req, req.b("sub_number") or req.b("number"))
    if order["status"] != POSTING:
        raise Fail("订单未发货，不能确认收货")
    order["status"], order["received_time"] = SUCCESS, now()
    return None


@route("POST", "ytky/V{apiVersion}/product/aftersale-cancel")
def cancel_after_sale(req):
    user, order = order_of(req, req.b("sub_number") or req.b("number"))
    if not order.get("after_sale"):
        raise Fail("该订单没有进行中的售后")
    order["after_sale"] = False
    return None


@route("GET", "ytky/V{apiVersion}/app/qw_customer_service/")
def customer_service(req):
    service = store.table("customer_service")[0]
    return {"qw_id": service["qw_id"], "service_link": service["service_link"]}


# ---- refunds (made by the service staff for a paid order; the user confirms or refuses) ----

REFUND_WAIT_CONFIRM, REFUND_REFUNDING, REFUND_SUCCESS_, REFUND_FAILED, REFUND_REJECTED = 1, 2, 3, 4, 5


def refund_bean(refund, user):
    order = store.find("orders", refund["order_number"], key="number", what="订单")
    product = product_of(order["product_id"])
    deducts = refund.get("deductions", [])
    deducted = sum(d["price"] for d in deducts)
    return {"uuid": refund["uuid"], "refund_review_status_front": refund["status"],
            "refund_review_status": refund["status"], "order_number": order["number"],
            "add_time": order["created"], "pay_time": order.get("paid_time"), "create_time": refund["created"],
            "confirm_time": refund.get("confirm_time"), "refund_time": refund.get("refund_time"),
            "recent_update_time": refund.get("confirm_time") or refund["created"], "pay_type": order.get("pay_type", 0),
            "username": user.get("nickname"), "mobile": user.get("mobile"), "product_name": product["name"],
            "product_uuid": str(product["id"]), "product_number": product["number"], "total_price": order["price"],
            "discounted_price": order["coupon_concession"], "pay_price": order["price_need_pay"],
            "actually_paid": order["price_need_pay"], "deduct_price": deducted,
            "refund_price": order["price_need_pay"] - deducted, "deduct_detail_display": deducts,
            "expired_time": refund.get("expired_time", 0), "refund_channel": refund.get("channel", "原路退回"),
            "biz_id": refund["biz_id"], "refund_reason": refund.get("reason", 0),
            "refund_reason_detail": refund.get("reason_detail"), "valid_type": 0, "valid_days": 365,
            "tips": refund.get("tips")}


def refund_of(req, uuid):
    user = req.need_user()
    for refund in store.where("refunds", uuid=uuid):
        if store.where("orders", number=refund["order_number"], user_id=user["id"]):
            return user, refund
    raise Fail("退款单不存在", NOT_FOUND)


@route("GET", "ytky/V{apiVersion}/course/myorder/refund/")
def list_refunds(req):
    user = req.need_user()
    numbers = {o["number"] for o in store.where("orders", user_id=user["id"])}
    wanted = req.q("sub_number") or req.q("order_number")
    refunds = [r for r in store.table("refunds") if r["order_number"] in numbers
               and (not wanted or r["order_number"] == wanted)]
    return page_bean(req, [refund_bean(r, user) for r in sorted(refunds, key=lambda r: r["created"], reverse=True)])


@route("GET", "ytky/V{apiVersion}/course/myorder/refund/{refund_uuid}/")
def get_refund(req):
    user, refund = refund_of(req, req.path["refund_uuid"])
    return refund_bean(refund, user)


@route("GET", "ytky/V{apiVersion}/app/get_refund_reason/")
def refund_reasons(req):
    return [{"code": r["code"], "msg": r["msg"]} for r in store.table("refund_reasons")]


@route("POST", "ytky/V{apiVersion}/course/myorder/refund/{refund_uuid}/confirm/")
def confirm_refund(req):
    """The user agrees to the refund (2, with a reason) or refuses it (3); only a refund waiting for
    the user's answer takes one. An agreed refund goes to the pay channel, which nothing here reaches."""
    user, refund = refund_of(req, req.path["refund_uuid"])
    if refund["status"] != REFUND_WAIT_CONFIRM:
        raise Fail("该退款已处理")
    answer = int(req.b("student_confirm_status") or 0)
    order = store.find("orders", refund["order_number"], key="number")
    if answer == 2:
        reason = store.find("refund_reasons", req.b("refund_reason"), key="code", what="退款原因")
        refund.update(status=REFUND_REFUNDING, reason=int(reason["code"]), confirm_time=now(),
                      reason_detail=req.b("refund_reason_detail") or reason["msg"])
        order["status"] = REFUNDING
    elif answer == 3:
        if not (req.b("student_fail_reason") or "").strip():
            raise Fail("请填写拒绝原因")
        refund.update(status=REFUND_REJECTED, reason_detail=req.b("student_fail_reason"), confirm_time=now())
    else:
        raise Fail("请确认或拒绝退款")
    return refund_bean(refund, user)


# ---- the cart ----

def item_status(item):
    """NORMAL, or why the item can't be bought: DROP (off the shelf), LOSE (its SKU is gone), SOLD_OUT."""
    product = product_of(item["product_id"])
    if not product.get("is_sale", True) or not product.get("is_show", True):
        return "DROP"
    skus = [sku_of(product, code) for code in item.get("sku_codes") or ()]
    if product.get("skus") and (not skus or not all(s and s.get("is_enable", True) for s in skus)):
        return "LOSE"
    if not all(s.get("stock", True) for s in skus):
        return "SOLD_OUT"
    return "NORMAL"


def cart_of(user):
    return sorted(store.where("cart_items", user_id=user["id"]), key=lambda i: i["created"], reverse=True)


def cart_line(item):
    return {"product_id": item["product_id"], "sku_codes": item.get("sku_codes") or [],
            "quantity": item["quantity"], "cart_item_id": item["id"]}


def cart_item_bean(item, user):
    """A cart item as CartItemBean reads it: unit prices in fen."""
    product = product_of(item["product_id"])
    codes = item.get("sku_codes") or []
    price = unit_price(product, codes)
    skus = [s for s in (sku_of(product, c) for c in codes) if s]
    line = dict(cart_line(item), price=price)
    coupons = [coupon_of(uc) for uc, off, reason in usable_coupons(user, [line]) if not reason]
    return {"uuid": item["uuid"], "product_id": str(product["id"]), "name": product["name"], "number": product["number"],
            "status": item_status(item), "image": product.get("images") or [], "ptype": product.get("ptype", 0),
            "price": price, "original_price": price, "quantity": item["quantity"],
            "strikethrough_price": str(product.get("line_price")) if product.get("line_price") else "",
            "sku": [{"uuid": s["uuid"], "code": s["code"], "number": product["number"]} for s in skus],
            "sku_detail": [{"product_id": str(product["id"]), "product_number": product["number"], "code": s["code"],
                            "price": s["price"], "origin_price": s.get("line_price") or s["price"],
                            "stock": s.get("stock", True), "is_enable": s.get("is_enable", True),
                            "options": s["options"]} for s in skus],
            "sku_columns": product.get("sku_columns") or [],
            "has_other_sku_in_stock": any(s.get("stock", True) and s["code"] not in codes
                                          for s in product.get("skus", [])),
            "buy_num_min": product.get("buy_num_min", 1), "buy_num_max": product.get("buy_num_max", 99),
            "coupons_available_user": [{"uuid": c["uuid"], "name": c["name"]} for c in coupons],
            "user_rights": product.get("user_rights") or []}


def cart_summary(user):
    """The ticked items' totals (CartSelectedItemBean), with the best coupon taken off."""
    items = [i for i in cart_of(user) if i.get("is_selected") and item_status(i) == "NORMAL"]
    checkout = {"lines": [cart_line(i) for i in items], "kind": "cart"}
    lines, chosen, usable, off, need_pay = settle(checkout, user)
    total = sum(l["price"] * l["quantity"] for l in lines)
    beans = [dict(cart_item_bean(item, user), final_price=line["price"] * line["quantity"] - share, discount_amount=share)
             for item, line, share in zip(items, lines, shares(lines, chosen, off))]
    best = [dict(discount_bean(uc), use_coupon_shop_ids=[i["uuid"] for i in items]) for uc, o, r in usable
            if uc["uuid"] == chosen]
    return {"items": beans, "total_quantity": sum(i["quantity"] for i in items), "total_original_price": total,
            "total_coupon_concession": off, "total_other_concession": 0, "total_discount": off,
            "total_final_price": need_pay, "best_coupon": best}


def cart_item_of(user, uuid):
    found = store.where("cart_items", uuid=uuid, user_id=user["id"])
    if not found:
        raise Fail("购物车商品不存在", NOT_FOUND)
    return found[0]


def quantity_in_bounds(product, quantity):
    low, high = product.get("buy_num_min", 1), product.get("buy_num_max", 99)
    if quantity < low:
        raise Fail("该商品最少购买%d件" % low)
    if quantity > high:
        raise Fail("该商品最多购买%d件" % high)
    return quantity


def chosen_codes(product, body):
    codes = [s.get("code") for s in body.get("sku") or [] if s.get("code")]
    if product.get("skus") and not codes:
        raise Fail("请选择商品规格")
    return codes


def add_to_cart(user, body):
    product = product_of(body.get("product_id"))
    codes = chosen_codes(product, body)
    quantity = int(body.get("quantity") or 1)
    for item in store.where("cart_items", user_id=user["id"], product_id=product["id"]):
        if sorted(item.get("sku_codes") or []) == sorted(codes):  # the same SKU again: one more of it
            item["quantity"] = quantity_in_bounds(product, item["quantity"] + quantity)
            return item
    return store.insert("cart_items", {"uuid": "cart" + secrets.token_hex(5), "user_id": user["id"],
                                       "product_id": product["id"], "sku_codes": codes, "is_selected": True,
                                       "quantity": quantity_in_bounds(product, quantity), "created": now()})


@route("GET", "ytky/V{apiVersion}/shopping_trolley")
def list_cart(req):
    user = req.need_user()
    return page_bean(req, [cart_item_bean(i, user) for i in cart_of(user)], size=20)


@route("GET", "ytky/V{apiVersion}/shopping_trolley/lose")
def list_lost_cart_items(req):
    user = req.need_user()
    return [cart_item_bean(i, user) for i in cart_of(user) if item_status(i) != "NORMAL"]


@route("GET", "ytky/V{apiVersion}/shopping_trolley/quantity")
def cart_quantity(req):
    return {"count": len(store.where("cart_items", user_id=req.need_user()["id"]))}


@route("POST", "ytky/V{apiVersion}/shopping_trolley/add")
def add_cart_item(req):
    add_to_cart(req.need_user(), req.body)
    return None


@route("POST", "ytky/V{apiVersion}/shopping_trolley/checkout")
def checkout_cart(req):
    """Without a body, the ticked items; with a product (buy now), that product alone in the quantity asked,
    the cart's own line of it left as it is."""
    user = req.need_user()
    if req.b("product_id"):
        product = product_of(req.b("product_id"))
        lines = [{"product_id": product["id"], "sku_codes": chosen_codes(product, req.body),
                  "quantity": quantity_in_bounds(product, int(req.b("quantity") or 1))}]
    else:
        lines = [cart_line(i) for i in cart_of(user) if i.get("is_selected") and item_status(i) == "NORMAL"]
    if not lines:
        raise Fail("请先选择商品")
    return check_order_bean(new_checkout(user, "cart", lines), user)


@route("POST", "ytky/V{apiVersion}/shopping_trolley/select/commodity")
def select_cart_item(req):
    user = req.need_user()
    if req.b("shop_id"):
        item = cart_item_of(user, req.b("shop_id"))
        if req.b("is_select") and item_status(item) != "NORMAL":
            raise Fail("该商品暂不可购买")
        item["is_selected"] = bool(req.b("is_select"))
    return cart_summary(user)


@route("POST", "ytky/V{apiVersion}/shopping_trolley/select_all_or_none")
def select_all_cart_items(req):
    user = req.need_user()
    for item in cart_of(user):
        item["is_selected"] = bool(req.b("is_all")) and item_status(item) == "NORMAL"
    return cart_summary(user)


@route("PUT", "ytky/V{apiVersion}/shopping_trolley/quantity/edit/{uuid}")
def edit_cart_quantity(req):
    item = cart_item_of(req.need_user(), req.path["uuid"])
    item["quantity"] = quantity_in_bounds(product_of(item["product_id"]), int(req.b("quantity") or 0))
    return None


@route("PUT", "ytky/V{apiVersion}/shopping_trolley/sku/edit")
def edit_cart_sku(req):
    user = req.need_user()
    item = cart_item_of(user, req.b("shop_id"))
    product = product_of(item["product_id"])
    item["sku_codes"] = chosen_codes(product, req.body)
    item["quantity"] = quantity_in_bounds(product, int(req.b("quantity") or item["quantity"]))
    if item_status(item) != "NORMAL":
        raise Fail("所选规格暂不可购买")
    return None


@route("POST", "ytky/V{apiVersion}/shopping_trolley/clear/lose")
def remove_cart_items(req):
    user = req.need_user()
    for uuid in (req.b("shops") or "").split(","):
        if uuid.strip():
            store.delete("cart_items", cart_item_of(user, uuid.strip()))
    return None


@route("GET", "ytky/V{apiVersion}/shopping_trolley/checkout/template")
def cart_checkout_template(req):
    user, checkout = checkout_of(req, req.q("checkout_id"))
    shipped = any(product_of(l["product_id"]).get("is_real") for l in checkout["lines"])
    return [{"type": t} for t in (["address"] if shipped else []) + ["product_info", "product_amount", "pay_type"]]


@route("POST", "ytky/V{apiVersion}/shopping_trolley/select_coupon")
def select_cart_coupon(req):
    user, checkout = checkout_of(req, req.b("checkout_id"))
    chosen = req.b("coupon_id") or ""
    if chosen and not any(uc["uuid"] == chosen and not r for uc, o, r in settle(checkout, user)[2]):
        raise Fail("该优惠券不可用")
    checkout["coupon"] = chosen
    return check_order_bean(checkout, user)


@route("POST", "ytky/V{apiVersion}/shopping_trolley/order")
def submit_cart_order(req):
    user, checkout = checkout_of(req, req.b("checkout_id"))
    return place_order(user, checkout, int(req.b("pay_type") or 0), req.b("myaddress_uuid"))


@route("GET", "ytky/V{apiVersion}/course/recommend/commodities/")
def recommend_commodities(req):
    user = req.need_user()
    owned = {c["product_id"] for c in store.where("my_courses", user_id=user["id"])}
    products = [p for p in store.table("products") if p["id"] not in owned and p.get("is_sale", True)
                and p.get("is_show", True)]
    return page_bean(req, [course_item(p, user) for p in sorted(products, key=lambda p: -p.get("sales", 0))])


# ---- coupons: the user's, by state, and receiving them ----

COUPON_STATES = {"usable": 0, "used": 1, "expired": 2}


def received(user, coupon):
    return next(iter(store.where("user_coupons", user_id=user["id"], coupon_id=coupon["id"])), None) if user else None


def receivable(product=None):
    """The coupons offered to receive (for a product: those that apply to it), not yet expired."""
    return [c for c in store.table("coupons") if c.get("receivable") and c["usage_end_time"] >= now()
            and (product is None or in_scope(c, product["id"]))]


def receive(user, coupon_uuid):
    coupon = store.find("coupons", coupon_uuid, key="uuid", what="优惠券")
    if not coupon.get("receivable") or coupon["usage_end_time"] < now():
        raise Fail("该优惠券已领完或已过期")
    if received(user, coupon):
        raise Fail("您已领取过该优惠券")
    return store.insert("user_coupons", {"uuid": "uc" + secrets.token_hex(5), "user_id": user["id"],
                                         "coupon_id": coupon["id"], "used_order": "", "received": now()})


def offered_bean(coupon, user):
    """A coupon offered to receive, as DiscountBean reads it."""
    mine = received(user, coupon)
    bean = discount_bean({"uuid": mine["uuid"] if mine else None, "coupon_id": coupon["id"]})
    bean["is_acquire"] = bool(mine)
    return bean


@route("GET", "ytky/V{apiVersion}/course/user_coupons_all/")
def list_user_coupons(req):
    user = req.need_user()
    groups = {state: [] for state in COUPON_STATES.values()}
    for uc in sorted(store.where("user_coupons", user_id=user["id"]), key=lambda u: u["received"], reverse=True):
        groups[COUPON_STATES[coupon_state(uc)]].append(dict(discount_bean(uc), mark_status=COUPON_STATES[coupon_state(uc)]))
    return [{"state": state, "count": len(coupons), "coupons": coupons} for state, coupons in groups.items()]


@route("GET", "ytky/V{apiVersion}/course/coupon/{uuid}/scope/")
def coupon_scope(req):
    coupon = store.find("coupons", req.path["uuid"], key="uuid", what="优惠券")
    ids = coupon.get("product_ids", [])
    return {"uuid": coupon["uuid"], "number": coupon["number"], "scope_tp": coupon.get("scope_tp", 0),
            "scope_product": str(ids[0]) if coupon.get("scope_tp") == 2 and ids else None, "is_yanxue": False}


@route("GET", "ytky/V{apiVersion}/course/coupon/{uuid}/scope/product/")
def coupon_scope_products(req):
    coupon = store.find("coupons", req.path["uuid"], key="uuid", what="优惠券")
    products = [p for p in store.table("products") if in_scope(coupon, p["id"]) and p.get("is_show", True)]
    return page_bean(req, [course_item(p, req.user) for p in products])


@route("GET", "ytky/V{apiVersion}/course/user_receivable_coupons/")
def list_receivable_coupons(req):
    user = req.need_user()
    return [offered_bean(c, user) for c in receivable()]


@route("GET", "ytky/V{apiVersion}/course/user_coupon_show/")
def coupons_to_show(req):
    """The home tab's tip: the receivable coupons the user has not received yet."""
    user = req.user
    return [offered_bean(c, user) for c in receivable() if not received(user, c)] if user else []


@route("POST", "ytky/V{apiVersion}/course/coupon_receive/")
def receive_coupon(req):
    receive(req.need_user(), req.b("coupon_id"))
    return None


@route("POST", "ytky/V{apiVersion}/course/coupon_receive/bulk/")
def receive_coupons(req):
    user = req.need_user()
    got, failed = [], 0
    for uuid in req.b("coupon_uuids") or []:
        try:
            got.append(discount_bean(receive(user, uuid)))
        except Fail:
            failed += 1
    if not got:
        raise Fail("您已领取过这些优惠券")
    return {"coupons": got, "success_count": len(got), "failed_count": failed}


def receivable_coupons(product, user):
    """A product detail's coupons to receive (ProductReceivableCouponBean)."""
    beans = []
    for c in receivable(product):
        mine = received(user, c)
        beans.append({"uuid": c["uuid"], "mold": c["mold"], "amount": c.get("amount", 0),
                      "discount": c.get("discount", 0), "name": c["name"],
                      "mini_amount_display": discount_bean({"uuid": "", "coupon_id": c["id"]})["mini_amount_display"],
                      "receive_time_display": "%s至%s" % (c["usage_start_time"][:10], c["usage_end_time"][:10]),
                      "is_received": bool(mine), "received_uuid": mine["uuid"] if mine else None})
    return beans


def with_coupons(detail_of):
    """The course area's product detail, with the coupons that the user can receive for it."""
    def detail(product, user):
        answer = detail_of(product, user)
        if user:
            answer["receivable_coupons"] = receivable_coupons(product, user)
        return answer
    return detail


course.product_detail = with_coupons(course.product_detail)


# ---- course exchange (the service staff propose it for a paid course order; the user agrees or not) ----

def exchange_of(req):
    """The user's exchange application, by its uuid or its order's number (the order detail passes that)."""
    user = req.need_user()
    wanted = req.path.get("application_id") or req.b("application_id")
    for exchange in store.table("course_exchanges"):
        if wanted in (exchange["uuid"], exchange["order_number"]) and store.where(
                "orders", number=exchange["order_number"], user_id=user["id"]):
            return user, exchange
    raise Fail("换课申请不存在", NOT_FOUND)


def exchange_bean(exchange, user):
    order = store.find("orders", exchange["order_number"], key="number", what="订单")
    new = product_of(exchange["new_product_id"])
    deductions = exchange.get("deductions", [])
    deducted = sum(d["fee"] for d in deductions)
    new_price = new["price"]
    return {"status": exchange["status"], "status_text": exchange.get("status_text", ""),
            "user_status": exchange["user_status"], "user_confirm_expiration": exchange.get("expiration"),
            "user_confirmed_at": exchange.get("confirmed_at"), "user_reject_reason": exchange.get("reject_reason"),
            "orig_order": {"number": order["number"], "create_time": order["created"], "paid_time": order.get("paid_time"),
                           "payment": order["price_need_pay"],
                           "payment_channel": "WECHAT_APP" if order.get("pay_type") == 1 else "ALIPAY_APP",
                           "user": {"mobile": user["mobile"][-4:], "name": user.get("nickname", "")[:1],
                                    "nickname": user.get("nickname")}},
            "orig_course": {"name": order["name"], "price": order["price"], "discount": order["coupon_concession"]},
            "new_course": {"name": new["name"], "price": new_price, "discount": 0},
            "deduction": {"total": deducted, "overview": deductions},
            # what the old order leaves after the deductions pays for the new course; the rest is paid or refunded
            "payment": max(new_price - (order["price_need_pay"] - deducted), 0),
            "refund_amount": max(order["price_need_pay"] - deducted - new_price, 0),
            "prompt_after_agree": "换课申请已确认，新课程将在审核通过后开通"}


@route("GET", "ytky/V{apiVersion}/course-exchange/applications/{application_id}")
def get_exchange(req):
    user, exchange = exchange_of(req)
    return exchange_bean(exchange, user)


def answer_exchange(req, user_status):
    user, exchange = exchange_of(req)
    if exchange["user_status"] != "UNCONFIRMED":
        raise Fail("该换课申请已处理")
    order = store.find("orders", exchange["order_number"], key="number")
    exchange.update(user_status=user_status, confirmed_at=now())
    if user_status == "REJECTED":
        reason = (req.b("reason") or "").strip()
        if not reason:
            raise Fail("请填写拒绝原因")
        exchange.update(reject_reason=reason, status="rejected")
        order["status"] = SUCCESS
    return exchange_bean(exchange, user)


@route("POST", "ytky/V{apiVersion}/course-exchange/user-agree")
def agree_exchange(req):
    return answer_exchange(req, "CONFIRMED")


@route("POST", "ytky/V{apiVersion}/course-exchange/user-reject")
def reject_exchange(req):
    return answer_exchange(req, "REJECTED")


# ---- group-buy orders (the user's joined groups; a group succeeds once full, fails when its time runs out) ----

def group_status(group):
    if group["joined_num"] >= group["grouped_num"]:
        return 2
    return 1 if group_end(group) > time.time() else 3


def group_end(group):
    group.setdefault("start_time", now())  # a seed's gathering group starts with the server
    return time.mktime(time.strptime(group["start_time"], "%Y-%m-%d %H:%M:%S")) + group["time_limit"] * 3600


def group_order_bean(group):
    product = product_of(group["product_id"])
    status = group_status(group)
    return {"order_number": group["order_number"], "pgb_uuid": group["uuid"], "pgb_item_uuid": group["item_uuid"],
            "pgb_order_uuid": group["uuid"] + "-order", "product_uuid": str(product["id"]),
            "product_name": product["name"], "product_number": product["number"], "group_price": group["group_price"],
            "origin_price": product["price"], "group_status": status,
            "group_status_display": {1: "进行中", 2: "拼团成功", 3: "拼团失败"}[status],
            "grouped_num": group["grouped_num"], "joined_num": group["joined_num"], "start_time": group["start_time"],
            "time_limit": group["time_limit"], "end_timestamp": int(group_end(group)),
            "remained_time": max(int(group_end(group) - time.time()), 0), "valid_type": 0, "valid_days": "365"}


@route("GET", "ytky/V{apiVersion}/piecegroup/group_order/")
def list_group_orders(req):
    user = req.need_user()
    wanted = req.q("status") or ""
    groups = [g for g in store.where("group_orders", user_id=user["id"]) if not wanted or str(group_status(g)) == wanted]
    return page_bean(req, [group_order_bean(g) for g in sorted(groups, key=group_end, reverse=True)])


# ---- the confirmation's exam year and province pickers ----

@route("GET", "ytky/V{apiVersion}/account/years/")
def exam_years(req):
    return {"years": sorted({y for p in store.table("products") for y in p.get("years", [])})}


@route("GET", "ytky/V{apiVersion}/account/province/list/")
def exam_provinces(req):
    """The provinces that the catalog's courses are sold in."""
    names = sorted({i["province"] for p in store.table("products") for s in p.get("course_skus", [])
                    for i in s.get("inventory_list", [])})
    return {"province": [{"province": n} for n in names]}
