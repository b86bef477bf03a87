#!/usr/bin/env python3
"""Stand-in for the SDUI server and the REST backend the app calls (neither can be had here).

One small HTTP server on 127.0.0.1. Screens and routes come from the JSON files in data/; what the
app posts (users, agents, uploads) is kept in memory and answered from. The OTP code that
an SMS gateway would send is written to this server's log instead.

    python3 stubs/server/server.py 8080
"""
import base64
import json
import os
import random
import re
import sys
import threading
import uuid
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


ROUTES = load("routes.json")            # route -> {"screen": shown, "next": answers a POST, "listed": in /nav-routes,
                                        #  "next_route": answers a POST with that route's screen, {field} from the POST}
ADDRESSES = load("addresses.json")      # [{"id", "name", "parentId", "type"}]
LOCK = threading.Lock()
codes = {}      # phone number -> OTP code
users = {}      # uid -> user
tokens = {}     # custom token -> uid
agents = {}     # agent uuid -> last KYA body
uploads = {}    # upload id -> (content type, bytes)


def screen(name):
    return load(os.path.join("screens", name))


def custom_token(uid):
    """A JWT-shaped custom token naming the user; the app's sign-in reads its "uid" claim."""
    part = lambda d: base64.urlsafe_b64encode(json.dumps(d).encode()).decode().rstrip("=")
    return ".".join([part({"alg": "none", "typ": "JWT"}), part({"uid": uid}), part(uuid.uuid4().hex)])


class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        headers = dict(getattr(self, "headers", None) or {})
        sys.stderr.write("[stub] " + (fmt % args) + " headers: " + json.dumps(headers) + "\n")

    def reply(self, status, body=None, content_type="application/json"):
        data = b"" if body is None else (body if isinstance(body, bytes) else json.dumps(body).encode())
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, message):
        self.reply(status, {"statusCode": status, "message": message})

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def user(self):
        auth = self.headers.get("Authorization", "")
        return users.get(tokens.get(auth[len("Bearer "):])) if auth.startswith("Bearer ") else None

    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        path = url.path
        if path == "/nav-routes":
            return self.reply(200, [
                {"route": r, "method": "GET", "content": json.dumps(screen(v["screen"]))}
                for r, v in ROUTES.items() if "screen" in v and v.get("listed", True)
            ])
        if path == "/api/users/me":
            user = self.user()
            return self.reply(200, user) if user else self.error(401, "Unauthorized")
        if path.startswith("/api/agents/"):
            agent = agents.get(path[len("/api/agents/"):])
            return self.reply(200, agent) if agent else self.error(404, "Agent not found")
        if path.startswith("/api/addresses/"):
            kind = path[len("/api/addresses/"):]
            items = [a for a in ADDRESSES if a["type"] == kind
                     and ("parentId" not in query or str(a["parentId"]) == query["parentId"])]
            page, size = (int(x) for x in query.get("pp", "1:30").split(":"))
            return self.reply(200, items[(page - 1) * size: page * size])
        if path.startswith("/uploads/") and path[len("/uploads/"):] in uploads:
            content_type, data = uploads[path[len("/uploads/"):]]
            return self.reply(200, data, content_type)
        if "screen" in ROUTES.get(path, {}):
            return self.reply(200, screen(ROUTES[path]["screen"]))
        return self.error(404, "Resource not found")

    def do_POST(self):
        path = urlsplit(self.path).path
        if path == "/api/storage/upload":
            return self.upload()
        raw = self.body()
        data = json.loads(raw) if raw else {}
        with LOCK:
            if path == "/request-otp":
                phone = data.get("phoneNumber") or ""
                if not phone:
                    return self.error(400, "A phone number is required")
                codes[phone] = "%06d" % random.randint(0, 999999)
                self.log_message("OTP for %s: %s", phone, codes[phone])
            if path == "/api/auth":
                phone, code = data.get("phoneNumber"), data.get("code")
                if not phone or codes.get(phone) != code:
                    return self.error(400, "Invalid code")
                del codes[phone]
                user = next((u for u in users.values() if u["phoneNumber"] == phone), None)
                if user is None:
                    uid = uuid.uuid4().hex
                    user = users[uid] = {
                        "uuid": uid, "agentUuid": uuid.uuid4().hex, "fieldAgentUuid": None,
                        "authenticatedBy": "otp", "createdAt": "2026-01-01T00:00:00Z",
                        "updatedAt": "2026-01-01T00:00:00Z", "email": None, "externalId": phone,
                        "fcmTokens": None, "phoneNumber": phone, "role": "agent",
                    }
                token = custom_token(user["uuid"])
                tokens[token] = user["uuid"]
                return self.reply(200, {"token": token})
            if path in ROUTES:
                nxt = ROUTES[path].get("next")
                if "next_route" in ROUTES[path]:
                    # The chosen option's label as a key: "Zambian Passport" -> ZAMBIAN_PASSPORT
                    key = lambda m: re.sub(r"[^A-Z0-9]+", "_", str(data.get(m.group(1), "")).upper()).strip("_")
                    nxt = ROUTES.get(re.sub(r"\{(\w+)\}", key, ROUTES[path]["next_route"]), {}).get("screen")
                return self.reply(200, screen(nxt)) if nxt else self.error(404, "Resource not found")
        return self.error(404, "Resource not found")

    def do_PATCH(self):
        path = urlsplit(self.path).path
        if not path.startswith("/api/agents/"):
            return self.error(404, "Resource not found")
        user = self.user()
        agent_uuid = path[len("/api/agents/"):]
        if user is None or user["agentUuid"] != agent_uuid:
            return self.error(403, "Not allowed to update this agent")
        with LOCK:
            agents[agent_uuid] = json.loads(self.body() or b"{}")
        return self.reply(200, {"isVerified": False, "status": "PENDING_REVIEW"})

    def upload(self):
        if self.user() is None:
            return self.error(401, "Unauthorized")
        head = ("Content-Type: %s\r\n\r\n" % self.headers["Content-Type"]).encode()
        message = BytesParser(policy=HTTP).parsebytes(head + self.body())
        part = next((p for p in message.iter_parts() if p.get_param("name", header="content-disposition") == "file"), None)
        if part is None:
            return self.error(400, "A file is required")
        upload_id = uuid.uuid4().hex
        with LOCK:
            uploads[upload_id] = (part.get_content_type(), part.get_payload(decode=True))
        host = self.headers.get("Host")
        return self.reply(200, {"url": "http://%s/uploads/%s" % (host, upload_id)})


def exit_with_parent():
    """Stops the server once the process that started it is gone (a test run that ended)."""
    parent = os.getppid()
    while True:
        threading.Event().wait(1)
        if os.getppid() != parent:
            os._exit(0)


def serve(port):
    threading.Thread(target=exit_with_parent, daemon=True).start()
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    sys.stderr.write("[stub] listening on 127.0.0.1:%d\n" % server.server_address[1])
    sys.stderr.flush()
    server.serve_forever()


if __name__ == "__main__":
    serve(int(sys.argv[1]) if len(sys.argv) > 1 else 8080)
