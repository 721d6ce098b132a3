#!/usr/bin/env python3
"""Stand-in for the app's own API server, which can't be had (the core; see the README).

Python 3 standard library only. Run: python3 stubs/app-server/server.py [--port N] (0: a free port).
It prints `app-server: http://127.0.0.1:PORT/` once it listens, then one line per request on stderr,
and the SMS codes it makes on stdout (there is no SMS gateway).

The core holds what every area shares:
- the route table: an area module in areas/ registers its handlers with @route(method, path), the
  path written as in ../shared/server-endpoints.tsv (`ytky/V{apiVersion}/course/{uuid}/`, `auth/v1/sms/code`);
  `{name}` parts reach the handler as req.path[name], a trailing slash is optional; where two paths match,
  the one with fewer `{name}` parts answers (course/mycourse before course/{uuid});
- the envelope that the app's BaseBean reads: a handler returns the data, which goes out as
  {"code":20000,"msg":"","data":...}; raising Fail(msg[, code]) answers that code with the msg, which the
  app shows; Raw(...) answers a body that has no envelope (a file, another server's format), and any headers
  that it names;
- the signed-in user from the `token` header (req.user; req.need_user() answers 50015, which the app
  treats as signed out, when the token is missing or unknown);
- paging by the page/paginator and size parameters that the callers send (page_bean, page_slice);
- the store: every data/*.json file is {table: [records]} and loads into one store; records of a table
  with the same "id" in several files are merged field by field, so an area can add its fields to
  another area's record in its own file. Lookups answer an error with a msg for an unknown id (find).
  Writes change the store in memory for the server's run. One request runs at a time.
- files: save_file keeps an upload and answers the address where GET files/<name> serves it.
"""
import email.parser, glob, importlib, json, os, re, secrets, sys, tempfile, threading, traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, unquote

HERE = os.path.dirname(os.path.abspath(__file__))
OK = 20000
SIGNED_OUT = 50015  # the app's "token illegal": it signs the user out
BAD_REQUEST = 40000
NOT_FOUND = 40004


class Fail(Exception):
    """An error answer: the app reads the code and shows the msg."""

    def __init__(self, msg, code=BAD_REQUEST):
        super().__init__(msg)
        self.msg, self.code = msg, code


class Raw:
    """An answer without the envelope."""

    def __init__(self, body, content_type="application/json; charset=utf-8", status=200, headers=None):
        if not isinstance(body, (bytes, str)):
            body = json.dumps(body, ensure_ascii=False)
        self.body = body.encode() if isinstance(body, str) else body
        self.content_type, self.status, self.headers = content_type, status, headers or {}


class Store:
    def __init__(self, folder):
        self.tables = {}
        for path in sorted(glob.glob(os.path.join(folder, "*.json"))):
            with open(path, encoding="utf-8") as f:
                for name, records in json.load(f).items():
                    self._merge(name, records)
        self.tokens = {}  # token -> user id
        self.files = tempfile.mkdtemp(prefix="app-server-files-")

    def _merge(self, name, records):
        table = self.tables.setdefault(name, [])
        by_id = {r["id"]: r for r in table if "id" in r}
        for record in records:
            if "id" in record and record["id"] in by_id:
                by_id[record["id"]].update(record)
            else:
                table.append(record)
                if "id" in record:
                    by_id[record["id"]] = record

    def table(self, name):
        return self.tables.setdefault(name, [])

    def find(self, name, value, key="id", what="记录"):
        """The record of table name whose key equals value (compared as text); Fail(NOT_FOUND) if none."""
        for record in self.table(name):
            if str(record.get(key)) == str(value):
                return record
        raise Fail("%s不存在" % what, NOT_FOUND)

    def where(self, name, **fields):
        """The records whose fields equal the given values (compared as text)."""
        return [r for r in self.table(name)
                if all(str(r.get(k)) == str(v) for k, v in fields.items())]

    def insert(self, name, record):
        table = self.table(name)
        if "id" not in record:
            record["id"] = max([r["id"] for r in table if isinstance(r.get("id"), int)] or [0]) + 1
        table.append(record)
        return record

    def delete(self, name, record):
        self.table(name).remove(record)

    def sign_in(self, user):
        token = secrets.token_hex(16)
        self.tokens[token] = user["id"]
        return token

    def sign_out(self, token):
        self.tokens.pop(token, None)

    def user_of(self, token):
        uid = self.tokens.get(token or "")
        return next((u for u in self.table("users") if u["id"] == uid), None)


store = None
ROUTES = []  # (method, regex, handler)


def route(method, path):
    """Registers a handler for method and path (as written in server-endpoints.tsv)."""
    pattern = re.sub(r"\\\{(\w+)\\\}", r"(?P<\1>[^/]+)", re.escape(path.strip("/")))

    def register(handler):
        ROUTES.append((method, re.compile("^" + pattern + "/?$"), handler))
        ROUTES.sort(key=lambda r: r[1].pattern.count("(?P<"))  # stable: else in registration order
        return handler

    return register


class Request:
    def __init__(self, method, path, query, headers, body, base):
        self.method, self.query, self.headers, self.base = method, query, headers, base
        self.path, self.body, self.files = {}, {}, {}
        self.raw = body
        kind = headers.get("Content-Type", "")
        if body and "multipart/" in kind:
            message = email.parser.BytesParser().parsebytes(
                b"Content-Type: " + kind.encode() + b"\r\n\r\n" + body)
            for part in message.get_payload():
                name = part.get_param("name", header="content-disposition")
                if part.get_filename():
                    self.files[name] = (part.get_filename(), part.get_payload(decode=True))
                else:
                    self.body[name] = part.get_payload(decode=True).decode()
        elif body:
            try:
                self.body = json.loads(body.decode())
            except ValueError:  # a form
                self.body = {k: v[0] for k, v in parse_qs(body.decode(errors="replace")).items()}

    def q(self, name, default=None):
        """A query parameter's first value."""
        return self.query.get(name, [default])[0]

    def b(self, name, default=None):
        """A field of the body."""
        return self.body.get(name, default) if isinstance(self.body, dict) else default

    def arg(self, name, default=None):
        """A value from the path, the query or the body, in that order."""
        return self.path.get(name, self.q(name, self.b(name, default)))

    @property
    def token(self):
        return self.headers.get("token", "")

    @property
    def user(self):
        return store.user_of(self.token)

    def need_user(self):
        user = self.user
        if user is None:
            raise Fail("您的登录已过期，请重新登录", SIGNED_OUT)
        return user


def page_slice(req, items, size=10):
    """The page of items that the page (or paginator) and size parameters ask for, and its numbers."""
    page = max(int(req.arg("page") or req.arg("paginator") or 1), 1)
    size = max(int(req.arg("size") or size), 1)
    total_page = max((len(items) + size - 1) // size, 1)
    return items[(page - 1) * size:page * size], page, size, total_page


def page_bean(req, items, size=10):
    """A page of items as the app's PageBean reads it."""
    results, page, size, total_page = page_slice(req, items, size)
    return {"results": results, "count": len(items), "current_page": page, "size": size,
            "total_page": total_page}


def save_file(req, name, data):
    """Keeps an uploaded file and answers the address it is served at."""
    name = "%s-%s" % (secrets.token_hex(4), os.path.basename(name or "file"))
    with open(os.path.join(store.files, name), "wb") as f:
        f.write(data)
    return req.base + "files/" + name


@route("GET", "files/{name}")
def serve_file(req):
    path = os.path.join(store.files, os.path.basename(req.path["name"]))
    if not os.path.isfile(path):
        return Raw(b"", "text/plain", 404)
    with open(path, "rb") as f:
        return Raw(f.read(), "application/octet-stream")


LOCK = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def handle_any(self):
        url = urlsplit(self.path)
        path = unquote(url.path).strip("/")
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        base = "http://%s/" % self.headers.get("Host", "%s:%d" % self.server.server_address[:2])
        req = Request(self.command, path, parse_qs(url.query, keep_blank_values=True),
                      self.headers, body, base)
        for method, pattern, handler in ROUTES:
            match = pattern.match(path)
            if method == self.command and match:
                req.path = match.groupdict()
                try:
                    with LOCK:
                        answer = handler(req)
                    if not isinstance(answer, Raw):
                        answer = Raw({"code": OK, "msg": "", "data": answer})
                except Fail as e:
                    answer = Raw({"code": e.code, "msg": e.msg, "data": None})
                except Exception:
                    traceback.print_exc()
                    answer = Raw({"code": 50000, "msg": "服务器错误", "data": None}, status=500)
                break
        else:
            answer = Raw({"code": NOT_FOUND, "msg": "接口不存在", "data": None}, status=404)
        self.send_response(answer.status)
        self.send_header("Content-Type", answer.content_type)
        self.send_header("Content-Length", str(len(answer.body)))
        for name, value in answer.headers.items():
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(answer.body)

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_any


def main(args):
    global store
    sys.dont_write_bytecode = True  # no __pycache__ beside the sources
    port = int(args[args.index("--port") + 1]) if "--port" in args else 8360
    store = Store(os.path.join(HERE, "data"))
    sys.path.insert(0, HERE)
    for path in sorted(glob.glob(os.path.join(HERE, "areas", "*.py"))):
        importlib.import_module("areas." + os.path.basename(path)[:-3])
    httpd = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("app-server: http://127.0.0.1:%d/" % httpd.server_address[1], flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    import server  # the areas import the core by this name: run it as that one module

    server.main(sys.argv[1:])
