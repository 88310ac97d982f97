#!/usr/bin/env python3
"""Stand-in for the app's file server (Firebase Storage): serves stubs/server/files/ on 127.0.0.1.

usage: python3 stubs/server/serve.py [PORT]   (default 8080)

GET /v0/b/<bucket>/o/<url-encoded object name>?alt=media  ->  files/<object name>
GET /<path>                                               ->  files/<path>
Lists (.txt, .json) name their files at http://127.0.0.1:8080/; that address is served
as the one the request came to, so the lists work on any port.
"""
import http.server
import os
import sys
import urllib.parse

ROOT = os.path.realpath(os.path.join(os.path.dirname(os.path.abspath(__file__)), "files"))
LISTED_BASE = b"http://127.0.0.1:8080/"


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        path = urllib.parse.urlsplit(self.path).path
        parts = path.split("/")
        if len(parts) > 4 and parts[1] == "v0" and parts[2] == "b" and parts[4] == "o":
            name = urllib.parse.unquote("/".join(parts[5:]))
        else:
            name = urllib.parse.unquote(path)
        file = os.path.realpath(os.path.join(ROOT, name.lstrip("/")))
        if not file.startswith(ROOT + os.sep) or not os.path.isfile(file):
            self.send_error(404)
            return
        with open(file, "rb") as f:
            data = f.read()
        if file.endswith((".txt", ".json")):
            data = data.replace(LISTED_BASE, ("http://%s/" % self.headers["Host"]).encode())
        self.send_response(200)
        self.send_header("Content-Type", self.guess_type(file))
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    @staticmethod
    def guess_type(file):
        types = {".mp4": "video/mp4", ".png": "image/png", ".mp3": "audio/mpeg", ".json": "application/json"}
        return types.get(os.path.splitext(file)[1], "text/plain")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("serving %s on http://127.0.0.1:%d/" % (ROOT, port), flush=True)
    server.serve_forever()
