// Writes the Quran assets that QuranDetailFragment reads: eng/NNNTEN.txt and arb/NNN.txt, one verse
// a line, lines separated by "\r", from quran-json's dist/chapters/en/N.json (CC-BY-4.0).
const fs = require('fs');
const path = require('path');
const [src, out] = process.argv.slice(2);
fs.mkdirSync(path.join(out, 'eng'), {recursive: true});
fs.mkdirSync(path.join(out, 'arb'), {recursive: true});
for (let n = 1; n <= 114; n++) {
    const chapter = JSON.parse(fs.readFileSync(path.join(src, n + '.json'), 'utf8'));
    const nnn = String(n).padStart(3, '0');
    fs.writeFileSync(path.join(out, 'eng', nnn + 'TEN.txt'), chapter.verses.map(v => v.translation).join('\r'));
    fs.writeFileSync(path.join(out, 'arb', nnn + '.txt'), chapter.verses.map(v => v.text).join('\r'));
}
