"""Writes aapt public declarations that keep the ids of R$id.java and R$drawable.java (the original
id tables, kept out of javac) at their numbers. Every view id is defined and pinned; a drawable is
pinned only where some res folder defines it. Usage: pin-ids.py APP_RES OUT_RES -S RES -S RES ..."""
import os, re, sys

app_res, out = sys.argv[1], sys.argv[2]
res_dirs = [app_res] + [a for a in sys.argv[3:] if a != "-S"]
src = os.path.join(os.path.dirname(__file__), "..", "src/main/java/com/lanretec/parent")

def table(name):
    text = open(os.path.join(src, name), encoding="utf-8").read()
    return re.findall(r"int (\w+) = (0x[0-9a-fA-F]+);", text)

drawables = set()
for res in res_dirs:
    for folder in os.listdir(res) if os.path.isdir(res) else []:
        path = os.path.join(res, folder)
        if folder.startswith("drawable"):
            drawables.update(f.split(".")[0] for f in os.listdir(path))
        elif folder.startswith("values"):
            for f in os.listdir(path):
                text = open(os.path.join(path, f), encoding="utf-8", errors="replace").read()
                drawables.update(re.findall(r'<(?:drawable|item type="drawable") name="([^"]+)"', text))

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for name, value in table("R$id.java"):
    lines.append(f'  <item type="id" name="{name}"/>')
    lines.append(f'  <public type="id" name="{name}" id="{value}"/>')
for name, value in table("R$drawable.java"):
    if name in drawables:
        lines.append(f'  <public type="drawable" name="{name}" id="{value}"/>')
lines.append("</resources>")
os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "pins.xml"), "w", encoding="utf-8") as f:
    f.write("\n".join(lines) + "\n")
