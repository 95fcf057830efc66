#!/usr/bin/env python3
"""Stand-in for the config server of test.XMLTest: python3 config_server.py PORT FOLDER.
Saves the Base64 field xml of a POST to .../upload_cfg.php as FOLDER/<name>.xml."""
import base64, os, sys, urllib.parse
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        form = urllib.parse.parse_qs(body, keep_blank_values=True)
        if not urllib.parse.urlsplit(self.path).path.endswith('/upload_cfg.php'):
            return self.send_error(404)
        if not all(f in form for f in ('name', 'xml', 'pw')):
            return self.send_error(400, 'name, xml and pw are needed')
        name = form['name'][0] + '.xml'
        with open(os.path.join(sys.argv[2], name), 'wb') as f:
            f.write(base64.b64decode(form['xml'][0]))
        answer = ('saved %s\n' % name).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


HTTPServer(('', int(sys.argv[1])), Handler).serve_forever()
