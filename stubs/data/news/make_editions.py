#!/usr/bin/env python3
# Makes the small editions that the editions-server stand-in (stubs/java/stubs/news/
# EditionsServer.java) serves: for each edition in titles.json, editions/<id>/<id>.pdf (pages of
# 600 x 800), <id>.sqlite (articles, page links, sections) and pagepng/s_PgNNN.png small page images,
# pagepng/t_NNN.png page thumbnails, and covers/<id>_thumb[_big].png. Run: python3 make_editions.py
import json, os, sqlite3, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))

def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))

def pdf(path, pages, title):
    objs = ['<< /Type /Catalog /Pages 2 0 R >>',
            '<< /Type /Pages /Kids [%s] /Count %d >>' % (' '.join('%d 0 R' % (3 + 2 * i) for i in range(pages)), pages)]
    for i in range(pages):
        text = 'BT /F1 24 Tf 50 750 Td (%s page %d) Tj ET' % (title, i + 1)
        objs.append('<< /Type /Page /Parent 2 0 R /MediaBox [0 0 600 800] /Contents %d 0 R '
                    '/Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >>' % (4 + 2 * i))
        objs.append('<< /Length %d >>\nstream\n%s\nendstream' % (len(text), text))
    out = b'%PDF-1.4\n'
    offsets = []
    for n, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += ('%d 0 obj\n%s\nendobj\n' % (n, o)).encode('latin-1')
    xref = len(out)
    out += ('xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1)).encode()
    out += ''.join('%010d 00000 n \n' % o for o in offsets).encode()
    out += ('trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)).encode()
    with open(path, 'wb') as f:
        f.write(out)

def database(path, ed):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.executescript('''
    CREATE TABLE ARTICLE_ARTICLE (ID INTEGER, HEADLINE1 TEXT, HEADLINE2 TEXT, BYLINE TEXT, CONTENT TEXT,
        ARTICLE_ID TEXT, PAGE_NO TEXT, CONTINUATION_TO TEXT);
    CREATE TABLE PAGE_ARTICLE (PAGE_NO TEXT, PAGE_WIDTH INTEGER, PAGE_HEIGHT INTEGER, HEADLINE_BOX TEXT,
        ARTICLE_ID TEXT, CONTINUATION_BOX TEXT, CONTINUATION_TO TEXT);
    CREATE TABLE PAGE_ADS (PAGE_NO TEXT, AD_ID TEXT, AD_BOX TEXT);
    CREATE TABLE PAGE_URL (PAGE_NO TEXT, LINK_ID TEXT, TARGET TEXT, LINK_BOX TEXT);
    CREATE TABLE TOC (SECTION_NAME TEXT, SECTION_START_PAGE_NO TEXT);
    ''')
    for n, a in enumerate(ed['articles'], 1):
        db.execute('INSERT INTO ARTICLE_ARTICLE VALUES (?,?,?,?,?,?,?,?)',
                   (n, a['headline'], a.get('subhead', ''), a.get('byline', ''), a['content'], a['id'],
                    str(a['page']), a.get('continuation_to')))
        db.execute('INSERT INTO PAGE_ARTICLE VALUES (?,?,?,?,?,?,?)',
                   (str(a['page']), 600, 800, a['box'], a['id'], a.get('continuation_box'), a.get('continuation_to')))
    for l in ed.get('links', []):
        db.execute('INSERT INTO PAGE_URL VALUES (?,?,?,?)', (str(l['page']), l['id'], l['target'], l['box']))
    for s in ed.get('sections', []):
        db.execute('INSERT INTO TOC VALUES (?,?)', (s['name'], str(s['page'])))
    db.commit()
    db.close()

def main():
    with open(os.path.join(HERE, 'titles.json')) as f:
        titles = json.load(f)
    os.makedirs(os.path.join(HERE, 'covers'), exist_ok=True)
    for t in titles:
        for ed in t['editions']:
            d = os.path.join(HERE, 'editions', ed['id'])
            os.makedirs(os.path.join(d, 'pagepng'), exist_ok=True)
            pdf(os.path.join(d, ed['id'] + '.pdf'), ed['pages'], t['publicationName'])
            database(os.path.join(d, ed['id'] + '.sqlite'), ed)
            for p in range(ed['pages']):
                png(os.path.join(d, 'pagepng', 's_Pg%03d.png' % (p + 1)), 30, 40, (200, 200 - 20 * p, 180))
                png(os.path.join(d, 'pagepng', 't_%03d.png' % (p + 1)), 60, 80, (200, 200 - 20 * p, 180))
            png(os.path.join(HERE, 'covers', ed['id'] + '_thumb.png'), 30, 40, (180, 30, 30))
            png(os.path.join(HERE, 'covers', ed['id'] + '_thumb_big.png'), 60, 80, (180, 30, 30))

main()
