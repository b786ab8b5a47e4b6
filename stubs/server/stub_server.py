#!/usr/bin/env python3
"""Stub server for this machine. It stands in for the two servers the app talks to:

- the dealer-config host: GET /config/<name>.json serves config/<name>.json, and GET /images/<file>
  serves images/<file>. "${BASE}" in a config becomes this server's own address, so the image
  URLs it names point back here.
- the car-alarm account server: POST /api/login (form fields UserName, Password) checks them
  against users.json and answers 200 with CorrelationId, ResultCode, ErrorMessage and a fresh
  UserToken, or 401 with {"Message": ...}.

Usage: python3 stubs/server/stub_server.py [port]   (default 8765, loopback only)
"""
import json
import os
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

ROOT = os.path.dirname(os.path.abspath(__file__))
TYPES = {".json": "application/json", ".png": "image/png"}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def send(self, code, body, content_type="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        folder, _, name = self.path.lstrip("/").partition("/")
        path = os.path.join(ROOT, folder, os.path.basename(name))
        if folder not in ("config", "images") or not os.path.isfile(path):
            self.send(404, b'{"Message": "Not found"}')
            return
        with open(path, "rb") as f:
            body = f.read()
        if folder == "config":
            body = body.replace(b"${BASE}", ("http://%s" % self.headers["Host"]).encode())
        self.send(200, body, TYPES.get(os.path.splitext(path)[1], "application/octet-stream"))

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(length).decode())
        if self.path != "/api/login":
            self.send(404, b'{"Message": "Not found"}')
            return
        user = form.get("UserName", [""])[0]
        password = form.get("Password", [""])[0]
        with open(os.path.join(ROOT, "users.json")) as f:
            users = json.load(f)["users"]
        if any(u["username"] == user and u["password"] == password for u in users):
            answer = {"CorrelationId": str(uuid.uuid4()), "ResultCode": 0, "ErrorMessage": "",
                      "UserToken": uuid.uuid4().hex}
            self.send(200, json.dumps(answer).encode())
        else:
            self.send(401, json.dumps({"Message": "Invalid user name or password."}).encode())


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stub server on http://localhost:%d" % port, flush=True)
    server.serve_forever()
