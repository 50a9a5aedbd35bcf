// Part of the course-server replacement (see CourseServer): writes the small valid two-page PDF
// that it serves as a section's material document.
package courseserver;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

final class Pdf {

    private Pdf() {
    }

    static byte[] twoPages(String title) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>");
        objects.add(page(5));
        objects.add(page(6));
        objects.add(content(title + " - page 1"));
        objects.add(content(title + " - page 2"));
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(Charset.forName("ISO-8859-1"));
    }

    private static String page(int contentObject) {
        return "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents " + contentObject
                + " 0 R /Resources << /Font << /F1 7 0 R >> >> >>";
    }

    private static String content(String text) {
        String stream = "BT /F1 14 Tf 20 100 Td (" + text + ") Tj ET";
        return "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
    }
}
