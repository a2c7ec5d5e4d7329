#!/usr/bin/env python3
"""Stand-in for the app's backend API on 127.0.0.1:8089, working on data.json, and for the SMS
gateway: it prints each code instead of sending it."""
import json
import random
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl

DATA = json.load(open(__file__.replace('server.py', 'data.json'), encoding='utf-8'))
codes = {}


def page(rows, form):
    start = (int(form.get('page') or 1) - 1) * 10
    return rows[start:start + 10]


def orders(rows, form):
    """user_id 0: the signed-in user; platform_type 0: any."""
    field = 'order_sn' if form.get('keyword_type') == 'order_sn' else 'title'
    return page([r for r in rows if form.get('user_id') in ('0', DATA['user']['id'])
                 and int(form.get('platform_type') or 0) in (0, r['type']) and form.get('keyword', '') in r[field]], form)


def send_code(form):
    key = (form.get('iso'), form.get('mobile'), form.get('scene'))
    codes[key] = '%06d' % random.randrange(1000000)
    print('SMS code for +%s %s (%s): %s' % (key + (codes[key],)), flush=True)
    return {'rsp_msg': '验证码已发送'}


def check_code(form):
    if form.get('code') and codes.pop((form.get('iso'), form.get('mobile'), form.get('scene')), None) == form['code']:
        return {'rsp_msg': '验证成功'}
    return {'rsp_code': 1, 'rsp_msg': '验证码错误'}


ROUTES = {
    '/order/list': lambda form: {'orderList': orders(DATA['orders'], form)},
    '/order/fans': lambda form: {'data': orders(DATA['fans_orders'], form)},
    '/withdraw/list': lambda form: {'data': page(DATA['withdrawals'], form)},
    '/sms/send': send_code,
    '/sms/check': check_code,
    '/config/mine': lambda form: {'cfg': DATA['config']},
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = dict(parse_qsl(self.rfile.read(int(self.headers['Content-Length'] or 0)).decode()))
        answer = ROUTES[self.path](form)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(dict({'rsp_code': 0, 'rsp_msg': 'ok'}, **answer), ensure_ascii=False).encode())


if __name__ == '__main__':
    server = HTTPServer(('127.0.0.1', 8089), Handler)
    print('backend stand-in on http://127.0.0.1:8089, Ctrl+C stops it', flush=True)
    server.serve_forever()
